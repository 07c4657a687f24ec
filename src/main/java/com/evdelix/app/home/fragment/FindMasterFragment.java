/*
 * Fragment that shows the fixed layout fragment_find_master; instances are created only through
 * the static newInstance factory.
 */
package com.evdelix.app.home.fragment;

import com.evdelix.app.R;
import com.evdelix.app.base.OldBaseFragment;

public class FindMasterFragment extends OldBaseFragment {

    public static FindMasterFragment newInstance() {
        return new FindMasterFragment();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_find_master;
    }
}
