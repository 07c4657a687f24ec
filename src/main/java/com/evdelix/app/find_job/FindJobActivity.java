/*
 * Hosts a three-tab screen whose bottom-bar children switch a body container between two list
 * fragments and a personal fragment, updating the title and which header action button is visible.
 * The county code and city name are loaded from the nativeData preferences at start and kept in
 * public fields that the list fragments read directly. The area picker opened from the more button
 * replaces them. Fragments are created once per class and then hidden and shown, so each keeps its
 * state and receives onHiddenChanged when switched back to.
 */
package com.evdelix.app.find_job;

import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdelix.app.R;
import com.evdelix.app.base.OldBaseActivity;
import com.evdelix.app.find_job.me.FindJobMeFragmentOld;
import com.evdelix.app.find_job.message.FindJobMessageFragmentOld;
import com.evdelix.app.find_job.teacher.FindJobTeacherFragmentOld;
import com.evdelix.app.home.activity.HomeAdsActivity;
import com.evdelix.app.personal.LoginAppActivity;
import com.evdelix.app.wechatinfo.InfoCompletedActivity;

public class FindJobActivity extends OldBaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout mLlBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ll_fabuzaogong)
    LinearLayout mLlFabu;
    @BindView(R.id.ll_more)
    LinearLayout mLlMore;
    @BindView(R.id.ll_cehngweisifu)
    LinearLayout mLlSiFu;

    //底部按钮：找工作，找师傅，我的。
    @BindView(R.id.bottom)
    LinearLayout mBottomView;
    private int bottomChildCount;
    /**
     * Index of the highlighted tab; index 2 only becomes highlighted once its login checks pass.
     */
    private int bottomPosition;
    private FragmentManager fm;
    //当前正在显示的fragment
    private Fragment currentFragment;

    SharedPreferences sharedPreferences;
    /**
     * Public so the hosted fragments can read the current area directly; both fields are replaced
     * together from the area picker result.
     */
    public String mCityName;
    public String mCountyCode;


    @Override
    protected int getLayout() {
        // Captured here because addFragment uses it for every transaction, starting with the
        // BottomClick(0) in onViewCreated.
        fm = getSupportFragmentManager();
        return R.layout.activity_find_job;
    }

    @Override
    protected void onViewCreated() {
        // The same file and keys are written back in onActivityResult, so a picked area survives
        // restarts.
        sharedPreferences = getSharedPreferences("nativeData", MODE_PRIVATE);
        // Without a saved area, a fixed default county code and name are used.
        mCountyCode = sharedPreferences.getString("ads_code", "331123");
        mCityName = sharedPreferences.getString("ads_name", "遂昌县");

        initBottomView();

        BottomClick(0);
    }

    private void initBottomView() {

        bottomChildCount = mBottomView.getChildCount();
        bottomPosition = 0;

        for (int i = 0; i < bottomChildCount; i++) {
            // Each bar child must be a LinearLayout or this cast fails.
            final LinearLayout childAt = (LinearLayout) mBottomView.getChildAt(i);
            final int finalI = i;
            childAt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BottomClick(finalI);
                }
            });
            // Only index 0 starts highlighted, matching the BottomClick(0) that follows.
            setChild(childAt, i == bottomPosition);// 默认选中一个位置
        }
    }

    private void BottomClick(int position) {


        // The third tab needs a stored token and a completed profile; otherwise another activity
        // is started and neither the highlight nor the body changes.
        if (position == 2) {
            String token = sharedPreferences.getString("token", "");
            // A missing is_completed flag counts as complete, so only an explicit false redirects
            // to InfoCompletedActivity.
            boolean isCompleted = sharedPreferences.getBoolean("is_completed", true);
            if (!TextUtils.isEmpty(token)) {
                if (isCompleted) {
                    restBottom(position);
                    addFragment(FindJobMeFragmentOld.class);
                    mTvTitle.setText("我的-" + mCityName);
                    mLlFabu.setVisibility(View.GONE);
                    mLlSiFu.setVisibility(View.GONE);
                } else {
                    Intent intent = new Intent(this, InfoCompletedActivity.class);
                    intent.putExtra("towhere", 3001);
                    startActivity(intent);
                }
            } else {
                Intent intent = new Intent(this, LoginAppActivity.class);
                intent.putExtra("activity", 1001);
                startActivity(intent);
            }

        } else {


            restBottom(position);

            switch (position) {

                case 0://找工作
                    addFragment(FindJobMessageFragmentOld.class);
                    mTvTitle.setText("找工作-" + mCityName);
                    // Tab 0 shows only ll_fabuzaogong, tab 1 only ll_cehngweisifu, and tab 2
                    // neither.
                    mLlFabu.setVisibility(View.VISIBLE);
                    mLlSiFu.setVisibility(View.GONE);
                    break;
                case 1://找师傅
                    addFragment(FindJobTeacherFragmentOld.class);
                    mTvTitle.setText("找师傅-" + mCityName);
                    mLlFabu.setVisibility(View.GONE);
                    mLlSiFu.setVisibility(View.VISIBLE);
                    break;

            }
        }
    }

    /**
     * Stores the new index and re-applies the selected state to every bar child, which clears the
     * previous tab.
     */
    private void restBottom(int position) {
        bottomPosition = position;
        for (int i = 0; i < bottomChildCount; i++) {
            LinearLayout childAt = (LinearLayout) mBottomView.getChildAt(i);
            setChild(childAt, i == bottomPosition);
        }
    }


    /**
     * Recurses through view groups and sets the selected state only on leaf views, so icon and
     * label selectors switch while the containing layouts keep theirs.
     */
    private void setChild(View view, boolean select) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = viewGroup.getChildAt(i);
                setChild(childAt, select);
            }
        } else {
            view.setSelected(select);
        }
    }


    /**
     * Example: tab 0 then tab 1 hides the message fragment and adds the teacher one; going back to
     * tab 0 hides the teacher fragment and shows the existing message fragment instead of creating
     * another.
     */
    public void addFragment(Class<? extends Fragment> clazz) {

        FragmentTransaction ft = fm.beginTransaction();
        Fragment fragment = fm.findFragmentByTag(clazz.getSimpleName());
        if (currentFragment != null) {
            // Re-tapping the visible tab returns before anything is committed.
            if (fragment == currentFragment) {
                return;
            } else {
                ft.hide(currentFragment);
            }
        }

        if (fragment != null) {
            ft.show(fragment);
        } else {
            try {
                // Reflection needs a public no-argument constructor; if it throws, the trace is
                // printed and fragment stays null.
                fragment = clazz.newInstance();
                ft.add(R.id.fl_body, fragment, clazz.getSimpleName());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        ft.commit();
        currentFragment = fragment;
    }

    @OnClick({R.id.ll_back, R.id.ll_more, R.id.ll_fabuzaogong, R.id.ll_cehngweisifu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_more:
                Intent intent = new Intent(this, HomeAdsActivity.class);
                startActivityForResult(intent, 21);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 21 with result code 1 is handled. A null intent skips the area update but
        // still refreshes the current tab with the existing area.
        if (requestCode == 21 && resultCode == 1) {
            if (data != null) {
                mCityName = data.getStringExtra("addressName");
                mCountyCode = data.getStringExtra("addressCode");
                // commit writes synchronously, so the saved area is stored before the lists
                // reload.
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putString("ads_name", mCityName);
                edit.putString("ads_code", mCountyCode);
                // 然后这样提交
                edit.commit();
            }
            // Each branch rebuilds the title with the new city. The two list fragments also reload
            // for the new county code, while the personal fragment only gets its title.
            if (currentFragment instanceof FindJobTeacherFragmentOld) {
                mTvTitle.setText("找师傅-" + mCityName);
                ((FindJobTeacherFragmentOld) currentFragment).resetData(mCountyCode);
            }
            if (currentFragment instanceof FindJobMessageFragmentOld) {
                mTvTitle.setText("找工作-" + mCityName);
                ((FindJobMessageFragmentOld) currentFragment).resetData(mCountyCode);
            }
            if (currentFragment instanceof FindJobMeFragmentOld) {
                mTvTitle.setText("我的-" + mCityName);
            }
        }
    }


}
