/*
 * Runs a set of fragment pages behind a bottom tab bar, where a page's position in tabs is also
 * its bar index. initView creates the bar builder, lets addTabs (which subclasses override)
 * register each page and bar item through addTab, then builds the bar and shows page 0. Pages are
 * added to main_container the first time they are shown and are hidden or shown after that, never
 * replaced, so each keeps its views and state. The "selectTab" extra picks a page on start and on
 * every new intent. Activity results and permission answers are passed on to whichever page is
 * visible.
 */
package com.evdelix.app;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.evdelix.app.base.BaseActivity;
import com.evdelix.app.fragment.FindFragment;
import com.evdelix.app.fragment.UserInfoFragment;
import com.evdelix.app.home.fragment.FirstPageFragmentC;
import com.evdelix.app.home.fragment.HomeFragment;
import com.evdelix.app.home.fragment.MessageFragment;
import com.evdelix.app.home.fragment.NewFirstFragmentC;
import com.evdelix.app.personal.PersonalFragment;
import com.evdelix.app.sale.activity.SaleFragment;
import com.evdelix.app.village.VillageGoodsFragment;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.PageNavigationView;
import me.majiajie.pagerbottomtabstrip.item.NormalItemView;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

/**
 * The consumer's main screen: the tab pages under a bottom tab bar.
 */
public class MainActivity extends BaseActivity {


    PageNavigationView bottomBar;

    /**
     * Stays null when addTabs registers no page, and select checks for that before using it.
     */
    protected NavigationController navigationController;
    /**
     * Index i here is bar item i, because addTab adds to both in the same call.
     */
    protected final List<Fragment> tabs = new ArrayList<Fragment>();
    /**
     * Only usable while addTabs runs, since each addTab call adds an item to it and build is
     * called once right after.
     */
    private PageNavigationView.CustomBuilder bar;
    /**
     * -1 means no page shown yet, which also stops results from being forwarded before the first
     * showTab.
     */
    private int current = -1;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        bottomBar = (PageNavigationView) findViewById(R.id.main_bottom_bar);
        // The builder must exist before addTabs, because addTab writes into it.
        bar = bottomBar.custom();
        addTabs();
        // With no pages, build is skipped and the bar stays empty.
        if (tabs.isEmpty()) {
            return;
        }
        navigationController = bar.build();
        navigationController.addTabItemSelectedListener(new OnTabItemSelectedListener() {
            @Override
            public void onSelected(int index, int old) {
                showTab(index);
            }

            @Override
            public void onRepeat(int index) {
            }
        });
        // Moves current from -1 to 0 and adds the first page to the container.
        showTab(0);
    }

    /**
     * The tab pages, in bar order.
     */
    protected void addTabs() {
        addTab(HomeFragment.newInstance(), "首页");
        addTab(new NewFirstFragmentC(), "商城");
        addTab(new FirstPageFragmentC(), "好物");
        addTab(SaleFragment.newInstance(), "特卖");
        addTab(VillageGoodsFragment.newInstance(), "特产");
        addTab(new MessageFragment(), "消息");
        addTab(new FindFragment(), "发现");
        addTab(PersonalFragment.newInstance(), "我的");
        addTab(new UserInfoFragment(), "账户");
    }

    @Override
    protected void initData() {
        selectTab(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the newest intent.
        setIntent(intent);
        selectTab(intent);
    }

    /**
     * Opens the tab given by the extra "selectTab" (its index, as text).
     */
    private void selectTab(Intent intent) {
        String selectTab = intent.getStringExtra("selectTab");
        if (selectTab != null) {
            // The extra is decimal text, so "4" opens the fifth page. Text that is not a number
            // makes parseInt throw, and an index out of range is dropped by select.
            select(Integer.parseInt(selectTab));
        }
    }

    protected void select(int index) {
        if (navigationController != null && index >= 0 && index < tabs.size()) {
            // If the bar's listener also calls showTab, the index == current check makes that
            // second call do nothing.
            navigationController.setSelect(index);
            showTab(index);
        }
    }

    protected void addTab(Fragment fragment, String title) {
        tabs.add(fragment);
        NormalItemView item = new NormalItemView(this);
        item.initialize(R.drawable.tab_normal, R.drawable.tab_checked, title);
        item.setTextDefaultColor(Color.GRAY);
        item.setTextCheckedColor(getResources().getColor(R.color.tab_checked));
        bar.addItem(item);
    }

    private void showTab(int index) {
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Hides every page that is already added, the target included, and the show below undoes
        // that inside the same transaction.
        for (Fragment fragment : tabs) {
            if (fragment.isAdded()) {
                transaction.hide(fragment);
            }
        }
        Fragment fragment = tabs.get(index);
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.main_container, fragment);
        }
        // Runs at once, so isAdded is already true on the next switch. It does not throw if the
        // state has already been saved.
        transaction.commitNowAllowingStateLoss();
        current = index;
    }

    /**
     * Scan results and permission answers that the visible page asked for through this activity
     * (a page's own requests carry its index in the upper bits and reach it through super).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A plain request such as 100 (100 >> 16 == 0) goes to the visible page, while 0x20064 (>>
        // 16 gives 2) is left to super alone.
        if ((requestCode >> 16) == 0 && current >= 0) {
            tabs.get(current).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Uses the same upper-16-bit test as onActivityResult, so only requests with zero in those
        // bits reach the visible page.
        if ((requestCode >> 16) == 0 && current >= 0) {
            tabs.get(current).onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
