/*
 * The layout is inflated first, then ButterKnife binds to that view, and only then do initView and
 * initData run. Both therefore see bound fields, and the view is returned only after both hooks
 * finish.
 */
package com.evdelix.app.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base of the newer pages: inflates the layout, binds the views, then runs initView and initData.
 */
public abstract class BaseFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(setLayout(), container, false);
        ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    protected abstract int setLayout();

    protected abstract void initView();

    protected abstract void initData();

    /**
     * Returns null while the fragment is not attached to an activity.
     */
    protected Activity getHoldingActivity() {
        return getActivity();
    }
}
