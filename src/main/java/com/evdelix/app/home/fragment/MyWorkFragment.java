/*
 * Provides a factory for a fragment whose getLayout override returns 0 instead of a layout id.
 */
package com.evdelix.app.home.fragment;

import com.evdelix.app.base.OldBaseFragment;

public class MyWorkFragment extends OldBaseFragment {

    public static MyWorkFragment newInstance() {
        return new MyWorkFragment();
    }

    @Override
    protected int getLayout() {
        return 0;
    }
}
