/*
 * Shows the recruitment information screen; newInstance builds it with no arguments, and getLayout
 * names its layout.
 */
package com.evdelix.app.home.fragment;

import com.evdelix.app.R;
import com.evdelix.app.base.OldBaseFragment;

/**
 * 招聘信息页Fragment
 */
public class RecrInfoFragment extends OldBaseFragment {
    public static RecrInfoFragment newInstance() {
        RecrInfoFragment newFragment = new RecrInfoFragment();
        return newFragment;
    }
    @Override
    protected int getLayout() {
        return R.layout.fragment_recr_info;
    }
}
