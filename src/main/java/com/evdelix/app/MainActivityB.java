package com.evdelix.app;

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
        // 0, 1: the partner's home pages come first (screens-home), so that the personal centre
        // below is tab 4; the home page gets the "fromTask" extra
        com.evdelix.app.home.fragment.NewFirstFragmentB home = new com.evdelix.app.home.fragment.NewFirstFragmentB();
        android.os.Bundle args = new android.os.Bundle();
        args.putBoolean("fromTask", getIntent().getBooleanExtra("fromTask", false));
        home.setArguments(args);
        addTab(home, "首页");
        addTab(new com.evdelix.app.home.fragment.FirstPageFragmentB(), "选品");
        // 2: the shop, which gotoShop() opens; 3: the shop's dashboard; 4: the personal centre,
        // which the extra "selectTab" "4" opens (screens-other)
        shopTab = tabs.size();
        addTab(new com.evdelix.app.fragment.StoreDetailFragment(), "店铺");
        addTab(new com.evdelix.app.fragment.StoreFragment(), "经营");
        addTab(new com.evdelix.app.fragment.PersonalCenterFragment(), "我的");
        // 5: the first home page, with add-to-shop and share (screens-home)
        addTab(com.evdelix.app.home.fragment.FirstPageFragment.newInstance(), "推广");
    }

    /**
     * Opens the shop page.
     */
    public void gotoShop() {
        select(shopTab);
    }
}
