/*
 * Serves the pages of the "me" tab from a list the caller builds, one fragment per page in list
 * order.
 */
package com.evdelix.app.find_mate.me;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the "我的" tab: my posts and my follows.
 */
public class FindMateMeItenFragmentAdapter extends FragmentPagerAdapter {

    private final List<FindMateMeItemFragmet> fragments;

    /**
     * Stores the caller's list reference, so the count and items follow that list.
     */
    public FindMateMeItenFragmentAdapter(FragmentManager fm, List<FindMateMeItemFragmet> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // position comes from the pager and must be below the list size.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
