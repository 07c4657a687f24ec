/*
 * Looks up eight required views in the fragment's inflated layout and stores them in its fields.
 * It also attaches a debounced click listener to three rows, and all three forward to the
 * fragment's one onViewClicked handler. The constructor needs the layout to exist already. unbind
 * undoes both steps and may run only once.
 */
package com.evdelix.app.find_job.teacher;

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
 * Binds the views and click handlers of FindJobTeacherFragmentOld (written by hand in the generated form).
 */
public class FindJobTeacherFragmentOld_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null is how a second unbind call is detected.
     */
    private FindJobTeacherFragmentOld target;

    /**
     * Kept only so unbind can remove the click listeners, because these three rows are not stored
     * on the fragment itself.
     */
    private View viewLlType;
    private View viewLlTime;
    private View viewLlWork;

    @UiThread
    public FindJobTeacherFragmentOld_ViewBinding(final FindJobTeacherFragmentOld target, View source) {
        this.target = target;

        View view;
        // Each typed lookup throws if the id is missing from source or the view has another class,
        // and the quoted text names the member in that error.
        target.mImgError = Utils.findRequiredViewAsType(source, R.id.img_error, "field 'mImgError'", ImageView.class);
        target.mTvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'mTvError'", TextView.class);
        target.mLlNull = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'mLlNull'", LinearLayout.class);
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
        target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", MySwipeRefreshLayout.class);
        target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvWork = Utils.findRequiredViewAsType(source, R.id.tv_work, "field 'mTvWork'", TextView.class);
        // The three rows share one handler, so onViewClicked has to tell them apart by the id of
        // the view it receives.
        view = Utils.findRequiredView(source, R.id.ll_type, "method 'onViewClicked'");
        viewLlType = view;
        // The debounced listener ignores further clicks, on this or any other debounced view,
        // until the main thread re-enables them, so a quick double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_time, "method 'onViewClicked'");
        viewLlTime = view;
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
    }

    @Override
    @CallSuper
    public void unbind() {
        FindJobTeacherFragmentOld target = this.target;
        // A second unbind fails here because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgError = null;
        target.mTvError = null;
        target.mLlNull = null;
        target.mRvList = null;
        target.mSrlRefresh = null;
        target.mTvType = null;
        target.mTvTime = null;
        target.mTvWork = null;

        // Each anonymous listener captured target, so removing them cuts the link from the views
        // back to the fragment.
        viewLlType.setOnClickListener(null);
        viewLlType = null;
        viewLlTime.setOnClickListener(null);
        viewLlTime = null;
        viewLlWork.setOnClickListener(null);
        viewLlWork = null;
    }
}
