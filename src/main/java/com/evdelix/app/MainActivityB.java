package com.evdelix.app;

import android.os.Bundle;

import com.evdelix.app.fragment.PersonalCenterFragment;
import com.evdelix.app.fragment.StoreDetailFragment;
import com.evdelix.app.fragment.StoreFragment;
import com.evdelix.app.home.fragment.FirstPageFragment;
import com.evdelix.app.home.fragment.FirstPageFragmentB;
import com.evdelix.app.home.fragment.NewFirstFragmentB;

/**
 * The partner's main screen: the partner's tab pages under a bottom tab bar.
 */
public class MainActivityB extends MainActivity {

    /**
     * Index of the shop page in the bar.
     */
    private int shopTab = -1;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_main_b;
    }

    /**
     * The tab pages, in bar order; the personal centre is tab 4 (extra "selectTab" "4").
     */
    @Override
    protected void addTabs() {
        // the home page gets the extra "fromTask"
        NewFirstFragmentB home = new NewFirstFragmentB();
        Bundle args = new Bundle();
        // addTabs runs from initView, so this reads the intent that created the activity. A later
        // onNewIntent does not change it.
        args.putBoolean("fromTask", getIntent().getBooleanExtra("fromTask", false));
        home.setArguments(args);
        addTab(home, "首页");
        addTab(new FirstPageFragmentB(), "选品");
        // The count before adding is the shop page's index (2 here). It stays right if pages are
        // inserted before it.
        shopTab = tabs.size();
        addTab(new StoreDetailFragment(), "店铺");
        addTab(new StoreFragment(), "经营");
        addTab(new PersonalCenterFragment(), "我的");
        addTab(FirstPageFragment.newInstance(), "推广");
    }

    /**
     * Opens the shop page.
     */
    public void gotoShop() {
        // While addTabs has not run, shopTab is -1 and select ignores it.
        select(shopTab);
    }
}
