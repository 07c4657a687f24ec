/*
 * A fragment base that inflates the layout from getLayout and binds it with ButterKnife. The
 * no-argument onViewCreated hook then runs once the view exists, and a layout id of 0 means the
 * fragment has no view at all.
 */
package com.evdelix.app.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base of the older pages: inflates the layout, binds the views, then runs onViewCreated.
 */
public abstract class OldBaseFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With no view returned, the framework skips onViewCreated, so the hook below never runs
        // for such fragments.
        if (getLayout() == 0) {
            return null;
        }
        View view = inflater.inflate(getLayout(), container, false);
        // Binds to the inflated view, not the activity, so the fields refer to this fragment's
        // layout.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The no-argument hook runs after the framework callback, so subclasses see a bound view.
        onViewCreated();
    }

    protected abstract int getLayout();

    /**
     * Empty by default; subclasses override only when they need setup.
     */
    protected void onViewCreated() {
    }

    /**
     * An empty hook that subclasses may override to handle a result string.
     */
    public void dealIndexData(String result) {
    }
}
