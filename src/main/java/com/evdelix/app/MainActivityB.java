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
    }

    /**
     * Opens the shop page.
     */
    public void gotoShop() {
        select(shopTab);
    }
}
