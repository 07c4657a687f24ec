/*
 * Serves the singles feed pages from a list the caller builds, one fragment per page in list
 * order.
 */
package com.evdelix.app.find_mate.looking;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the singles feed (newest / recommended / followed).
 */
public class LookingFragmentAdapter extends FragmentPagerAdapter {

    private final List<FindMateLookItemFragmet> fragments;

    /**
     * Stores the caller's list reference, so the count and items follow that list.
     */
    public LookingFragmentAdapter(FragmentManager fm, List<FindMateLookItemFragmet> fragments) {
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
