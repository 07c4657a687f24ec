/*
 * Hosts three bottom-tab pages (recruitment info, find a master, and mine) in one fragment
 * container. initView builds the tab bar, registers a listener that passes each selected index to
 * setTabSelection, and then shows tab 0. setTabSelection hides every fragment created so far. It
 * then creates and adds the chosen fragment on its first visit, or shows the existing one, all in
 * a single transaction. Fragments are created lazily and kept in fields, so switching tabs keeps
 * their state instead of rebuilding them.
 */
package com.evdelix.app.home.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import butterknife.BindView;

import com.evdelix.app.R;
import com.evdelix.app.base.OldBaseActivity;
import com.evdelix.app.home.fragment.FindMasterFragment;
import com.evdelix.app.home.fragment.MyWorkFragment;
import com.evdelix.app.home.fragment.RecrInfoFragment;
import com.evdelix.app.network.OkHttpHelper;
import com.evdelix.app.request.RequestHelper;

import java.io.IOException;

import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.PageNavigationView;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.item.NormalItemView;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

import okhttp3.Request;

/**
 * 找活
 */
public class FindWorkActivity extends OldBaseActivity implements OkHttpHelper.HttpCallBack {

    /**
     * Filled in by FindWorkActivity_ViewBinding, which throws if the layout has no
     * PageNavigationView under this id.
     */
    @BindView(R.id.work_bottom_bar)
    PageNavigationView work_bottom_bar;
    /**
     * Created in initView; it reports tab changes to the listener registered there.
     */
    private NavigationController navigationController;
    private RecrInfoFragment recrInfoFragment;
    private FindMasterFragment findMasterFragment;
    private MyWorkFragment myWorkFragment;
    private RequestHelper requestHelper;
    private String token;
    SharedPreferences sharedPreferences;

    @Override
    protected int getLayout() {
        return R.layout.activity_find_work;
    }

    @Override
    protected void onViewCreated() {
        requestHelper = new RequestHelper(this);
        sharedPreferences = getSharedPreferences("nativeData", Context.MODE_PRIVATE);
        // A missing token yields an empty string rather than null.
        token = sharedPreferences.getString("token", "");
        initView();
    }

    private void initView() {
        // The order of the addItem calls fixes the indexes 0, 1 and 2 that setTabSelection
        // switches on.
        navigationController = work_bottom_bar.custom()
                .addItem(newItem(R.drawable.work_first_gray,R.drawable.work_first_blue, "招工信息"))
                .addItem(newItem(R.drawable.work_master_gray,R.drawable.work_master_blue, "找师傅"))
                .addItem(newItem(R.drawable.work_mine_gray,R.drawable.work_mine_blue, "我的"))
                .build();
        // Build checks the first tab before this listener exists, so that tab is shown directly
        // after the listener is added.
        navigationController.addTabItemSelectedListener(new OnTabItemSelectedListener() {
            @Override
            public void onSelected(int index, int old) {
                // An index outside 0 to 2 matches no case and leaves the current page on screen.
                switch (index) {
                    case 0:
                        setTabSelection(0);
                        break;
                    case 1:
                        setTabSelection(1);
                        break;
                    case 2:
                        setTabSelection(2);
                        break;
                }
            }

            // Tapping the tab that is already selected does nothing, and the shown fragment stays
            // as it is.
            @Override
            public void onRepeat(int index) {

            }
        });
        setTabSelection(0);
    }

    /**
     * Each tab shows the first drawable with gray text until it is selected, then the checked
     * drawable with text in register_text_color.
     */
    private BaseTabItem newItem(int drawable,int checkedDrawable, String text) {
        NormalItemView normalItemView = new NormalItemView(this);
        normalItemView.initialize(drawable,checkedDrawable, text);
        normalItemView.setTextDefaultColor(Color.GRAY);
        normalItemView.setTextCheckedColor(getResources().getColor(R.color.register_text_color));
        return normalItemView;
    }

    /**
     * Network replies are not handled on this screen; both callbacks do nothing.
     */
    @Override
    public void onSuccess(Request request, String identifier, String result) {
    }

    @Override
    public void onError(Request request, String identifier, IOException e) {
    }

    /**
     * 根据传入的index参数来设置选中的tab页
     *
     * @param index 每个tab页对应的下标。0表示招工信息，1表示找师傅，2表示我的。
     */
    private void setTabSelection(int index) {
        FragmentManager fm = getSupportFragmentManager();
        // 开启一个Fragment事务
        FragmentTransaction transaction = fm.beginTransaction();
        // 先隐藏掉所有的Fragment，以防止有多个Fragment显示在界面上的情况
        hideFragment(transaction);
        // Example: on the first move from tab 0 to tab 2, recrInfoFragment is hidden and
        // myWorkFragment is created and added, so after commit only myWorkFragment is visible.
        switch (index) {
            case 0:
                // A fragment added here stays attached. Later visits only show and hide it, so its
                // views and state survive tab switches.
                if (recrInfoFragment == null) {
                    // 如果recrInfoFragment为空，则创建一个并添加到界面上
                    recrInfoFragment = RecrInfoFragment.newInstance();
                    transaction.add(R.id.work_fragment_container, recrInfoFragment);
                } else {
                    // 如果recrInfoFragment不为空，则直接将它显示出来
                    transaction.show(recrInfoFragment);
                }
                break;
            case 1:
                if (findMasterFragment == null) {
                    // 如果findMasterFragment为空，则创建一个并添加到界面上
                    findMasterFragment = FindMasterFragment.newInstance();
                    transaction.add(R.id.work_fragment_container, findMasterFragment);
                } else {
                    // 如果findMasterFragment不为空，则直接将它显示出来
                    transaction.show(findMasterFragment);
                }
                break;
            case 2:
                if (myWorkFragment == null) {
                    // 如果myWorkFragment为空，则创建一个并添加到界面上
                    myWorkFragment = MyWorkFragment.newInstance();
                    transaction.add(R.id.work_fragment_container, myWorkFragment);
                } else {
                    // 如果myWorkFragment不为空，则直接将它显示出来
                    transaction.show(myWorkFragment);
                }
                break;
        }
        // commit schedules the transaction. The swap runs on a later main-thread pass, not before
        // setTabSelection returns.
        transaction.commit();
    }

    /**
     * 将所有的Fragment都置为隐藏状态。
     *
     * @param transaction 用于对Fragment执行操作的事务
     */
    private void hideFragment(FragmentTransaction transaction) {
        // The null checks skip tabs never visited, because their fragments have not been created
        // yet.
        if (recrInfoFragment != null) {
            transaction.hide(recrInfoFragment);
        }
        if (findMasterFragment != null) {
            transaction.hide(findMasterFragment);
        }
        if (myWorkFragment != null) {
            transaction.hide(myWorkFragment);
        }
    }
}
