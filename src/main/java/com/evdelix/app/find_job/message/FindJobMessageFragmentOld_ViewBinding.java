/*
 * Connects FindJobMessageFragmentOld's views and clicks. Eight views are looked up under the given
 * root and stored in the fragment, and the three filter rows for time, work and type get click
 * listeners that all lead to the fragment's onViewClicked. Unbind clears the fields and listeners
 * and may be called only once.
 */
package com.evdelix.app.find_job.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelix.app.R;
import com.evdelix.app.find_mate.MySwipeRefreshLayout;

/**
 * Binds the views and click handlers of FindJobMessageFragmentOld (written by hand in the generated form).
 */
public class FindJobMessageFragmentOld_ViewBinding implements Unbinder {
    private FindJobMessageFragmentOld target;

    private View viewLlTime;
    private View viewLlWork;
    private View viewLlType;

    /**
     * There is no one-argument constructor here, so the caller supplies the root view, which must
     * already contain every id below.
     */
    @UiThread
    public FindJobMessageFragmentOld_ViewBinding(final FindJobMessageFragmentOld target, View source) {
        this.target = target;

        View view;
        target.mTvWork = Utils.findRequiredViewAsType(source, R.id.tv_work, "field 'mTvWork'", TextView.class);
        target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
        // The refresh layout must be the app's MySwipeRefreshLayout, since a view of another class
        // under this id makes the lookup throw.
        target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", MySwipeRefreshLayout.class);
        target.mImgError = Utils.findRequiredViewAsType(source, R.id.img_error, "field 'mImgError'", ImageView.class);
        target.mTvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'mTvError'", TextView.class);
        target.mLlNull = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'mLlNull'", LinearLayout.class);
        // These three rows are stored only in this binding, not in the fragment, so these fields
        // are the sole handle for removing their listeners.
        view = Utils.findRequiredView(source, R.id.ll_time, "method 'onViewClicked'");
        viewLlTime = view;
        // Debouncing keeps a fast double tap from firing onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_work, "method 'onViewClicked'");
        viewLlWork = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_type, "method 'onViewClicked'");
        viewLlType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FindJobMessageFragmentOld target = this.target;
        // Fails on a repeated call, since the fields below would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's view fields means the fragment no longer references these views
        // after unbind.
        target.mTvWork = null;
        target.mTvType = null;
        target.mTvTime = null;
        target.mRvList = null;
        target.mSrlRefresh = null;
        target.mImgError = null;
        target.mTvError = null;
        target.mLlNull = null;

        // Detaching each listener breaks the link from the view back to the fragment that the
        // listener captured.
        viewLlTime.setOnClickListener(null);
        viewLlTime = null;
        viewLlWork.setOnClickListener(null);
        viewLlWork = null;
        viewLlType.setOnClickListener(null);
        viewLlType = null;
    }
}
