/*
 * Hosts a three-tab screen whose bottom bar switches between two listing fragments and a personal
 * fragment in one body container, changing the title text and header buttons to match. The county
 * code and city name are loaded from the private "nativeData" preferences at start and rewritten
 * when the location picker returns, after which the visible listing fragment is told to reload.
 * The personal tab is gated: with no stored token it opens the login screen, and with an
 * incomplete profile it opens the completion screen. Fragments are created once, tagged by simple
 * class name, and afterwards only hidden or shown.
 */
package com.evdelix.app.find_mate;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdelix.app.R;
import com.evdelix.app.base.OldBaseActivity;
import com.evdelix.app.find_mate.looking.FindMateMenFragment;
import com.evdelix.app.find_mate.me.FindMateMeFragment;
import com.evdelix.app.find_mate.meiren.FindMateMeiRenFragment;
import com.evdelix.app.home.activity.HomeAdsActivity;
import com.evdelix.app.personal.LoginAppActivity;
import com.evdelix.app.util.view.DisplayUtil;
import com.evdelix.app.wechatinfo.InfoCompletedActivity;

public class FindMateActivity extends OldBaseActivity {

    @BindView(R.id.ll_more)
    LinearLayout mLlMore;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.img_title)
    ImageView mImgTitle;
    @BindView(R.id.ll_fabu)
    LinearLayout mLlFabu;
    @BindView(R.id.bottom)
    LinearLayout mBottomView;
    @BindView(R.id.ll_suoming)
    LinearLayout mLlSuoming;
    @BindView(R.id.ll_back)
    LinearLayout mLlBack;

    private FragmentManager fm;
    private Fragment currentFragment;

    /**
     * Index of the highlighted bottom tab; it changes only through restBottom, so it stays on the
     * old tab when the personal tab is refused.
     */
    private int bottomPosition;
    /**
     * Current county code and city name; the name is appended to the listing tab titles, and both
     * are replaced from the picker result.
     */
    public String mCountyCode;
    public String mCityName;

    private int bottomChildCount;
    /**
     * Re-read from preferences each time the personal tab is tapped, so a login made in another
     * screen is picked up.
     */
    public String mToken = "";
    SharedPreferences sharedPreferences;

    @Override
    protected int getLayout() {
        fm = getSupportFragmentManager();
        return R.layout.activity_find_mate;
    }

    @Override
    protected void onViewCreated() {
        sharedPreferences = getSharedPreferences("nativeData", Context.MODE_PRIVATE);
        mCountyCode = sharedPreferences.getString("ads_code", "331123");
        mCityName = sharedPreferences.getString("ads_name", "遂昌县");
        mToken = sharedPreferences.getString("token", "");

        // Listeners are attached and the first child highlighted before BottomClick(0) loads the
        // first listing fragment.
        initBottomView();
        BottomClick(0);
    }


    /**
     * Every direct child of the bottom bar must be a LinearLayout or the cast fails; a child's
     * index is the position passed to BottomClick, so the tab order in the layout decides which
     * fragment opens.
     */
    private void initBottomView() {
        bottomChildCount = mBottomView.getChildCount();
        bottomPosition = 0;
        for (int i = 0; i < bottomChildCount; i++) {
            LinearLayout childAt = (LinearLayout) mBottomView.getChildAt(i);
            final int finalI = i;
            childAt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BottomClick(finalI);
                }
            });
            setChild(childAt, i == bottomPosition);
        }
    }

    private void BottomClick(int position) {
        // Position 2 is the personal tab; any position other than 0, 1 or 2 would only move the
        // highlight, because the switch below has no matching case.
        if (position == 2) {
            mToken = sharedPreferences.getString("token", "");
            // A missing is_completed flag counts as completed, so only an explicit false sends the
            // user to profile completion.
            boolean isCompleted = sharedPreferences.getBoolean("is_completed", true);
            // Neither the login nor the completion branch calls restBottom, so the highlight and
            // fragment stay on the previous tab while that screen runs.
            if (!TextUtils.isEmpty(mToken)) {
                if (isCompleted) {
                    restBottom(position);
                    addFragment(FindMateMeFragment.class);
                    mTvTitle.setText("我的");
                    mImgTitle.setVisibility(View.GONE);
                    mLlFabu.setVisibility(View.GONE);
                    mLlSuoming.setVisibility(View.GONE);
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
                case 0:
                    addFragment(FindMateMenFragment.class);
                    mTvTitle.setText("找对象-" + mCityName);
                    mImgTitle.setVisibility(View.VISIBLE);
                    mLlFabu.setVisibility(View.VISIBLE);
                    mLlSuoming.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    addFragment(FindMateMeiRenFragment.class);
                    mTvTitle.setText("媒人-" + mCityName);
                    mImgTitle.setVisibility(View.VISIBLE);
                    mLlFabu.setVisibility(View.VISIBLE);
                    mLlSuoming.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Walks every tab rather than just the old and new ones, so exactly one child ends up
     * selected.
     */
    private void restBottom(int position) {
        bottomPosition = position;
        for (int i = 0; i < bottomChildCount; i++) {
            LinearLayout childAt = (LinearLayout) mBottomView.getChildAt(i);
            setChild(childAt, i == bottomPosition);
        }
    }

    /**
     * Recurses into nested groups and sets the selected state only on leaf views; the container
     * groups themselves are never marked selected.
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
     * 把fragment加入到当前Activity中
     */
    public void addFragment(Class<? extends Fragment> clazz) {
        FragmentTransaction ft = fm.beginTransaction();
        // The lookup tag matches the one used when adding, so each fragment class gets at most one
        // instance.
        Fragment fragment = fm.findFragmentByTag(clazz.getSimpleName());
        //判断前一个fragment!=null
        if (currentFragment != null) {
            // Tapping the active tab again returns before commit, leaving the transaction unused.
            if (fragment == currentFragment) return;
            ft.hide(currentFragment);
        } else if (fm.getFragments() != null) {
            // After recreation the restored fragments are attached but untracked; hide them all
            // except the one being shown.
            for (Fragment restored : fm.getFragments()) {
                if (restored != null && restored != fragment) {
                    ft.hide(restored);
                }
            }
        }
        if (fragment != null) {
            ft.show(fragment);
        } else {
            try {
                // newInstance needs a public no-argument constructor; if it throws, fragment stays
                // null, the commit carries only the hides, and currentFragment becomes null.
                fragment = clazz.newInstance();
                ft.add(R.id.fl_body, fragment, clazz.getSimpleName());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ft.commit();
        // Example: on first start currentFragment is null, so the men fragment is added and
        // becomes current; tapping tab 1 then hides it and adds the matchmaker fragment.
        currentFragment = fragment;
    }

    @OnClick({R.id.ll_back, R.id.ll_more, R.id.ll_fabu, R.id.ll_suoming})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_more:
                Intent intent = new Intent(this, HomeAdsActivity.class);
                // Request code 21 is the one matched in onActivityResult.
                startActivityForResult(intent, 21);

                break;
            case R.id.ll_suoming:
                showSuoMing();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 is handled; the title refresh below runs even when data is null,
        // reusing the previous city name.
        if (requestCode == 21 && resultCode == 1) {
            if (data != null) {
                mCityName = data.getStringExtra("addressName");
                mCountyCode = data.getStringExtra("addressCode");
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("ads_name", mCityName);
                editor.putString("ads_code", mCountyCode);
                // commit writes synchronously, so the new location is stored before the fragment
                // reloads.
                editor.commit();
            }
            // Only the listing fragments reload; the matchmaker fragment receives the county code,
            // while the men fragment's resetData takes no argument.
            if (currentFragment instanceof FindMateMeiRenFragment) {
                mTvTitle.setText("媒人-" + mCityName);
                ((FindMateMeiRenFragment) currentFragment).resetData(mCountyCode);
            }

            if (currentFragment instanceof FindMateMenFragment) {
                mTvTitle.setText("找对象-" + mCityName);
                ((FindMateMenFragment) currentFragment).resetData();
            }

        }

    }

    private void showSuoMing() {
        //创建自定义dialog
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        View v = View.inflate(this, R.layout.dialog_find_mate_suoming, null);
        v.findViewById(R.id.img_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setView(v);
        //去掉白色边框
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        dialog.show();
        // The size is applied after show(), once the window is displayed, fixing the width at 280
        // dp converted to pixels while the height wraps the content.
        dialog.getWindow().setLayout(DisplayUtil.dip2px(this, 280.0f), ViewGroup.LayoutParams.WRAP_CONTENT);

    }
}
