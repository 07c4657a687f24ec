/*
 * Personal tab fragment that only supplies its layout; its resetData and onHiddenChanged add
 * nothing beyond the base class.
 */
package com.evdelix.app.find_job.me;

import com.evdelix.app.R;
import com.evdelix.app.base.OldBaseFragment;

public class FindJobMeFragmentOld extends OldBaseFragment {

    @Override
    protected int getLayout() {
        return R.layout.fragment_find_job_me;
    }


    public void resetData(String mCountyCode) {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }

}
