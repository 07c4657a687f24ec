/*
 * Connects FindJobActivity's layout to its fields and clicks. The constructor looks up six views
 * by id and stores them in the activity, then attaches click listeners to four of them that all
 * forward to the activity's single onViewClicked. The binding keeps its own references to the
 * clicked views so that unbind can detach the listeners, and unbind may run only once.
 */
package com.evdelix.app.find_job;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelix.app.R;

/**
 * Binds the views and click handlers of FindJobActivity (written by hand in the generated form).
 */
public class FindJobActivity_ViewBinding implements Unbinder {
    private FindJobActivity target;

    private View viewLlBack;
    private View viewLlMore;
    private View viewLlFabuzaogong;
    private View viewLlCehngweisifu;

    @UiThread
    public FindJobActivity_ViewBinding(FindJobActivity target) {
        // Uses the window's decor view as the search root, so the layout must already be set and
        // must contain every id below.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FindJobActivity_ViewBinding(final FindJobActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view is not of the given class, and the
        // quoted text names the field in that error.
        target.mLlBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mLlFabu = Utils.findRequiredViewAsType(source, R.id.ll_fabuzaogong, "field 'mLlFabu'", LinearLayout.class);
        target.mLlMore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'mLlMore'", LinearLayout.class);
        target.mLlSiFu = Utils.findRequiredViewAsType(source, R.id.ll_cehngweisifu, "field 'mLlSiFu'", LinearLayout.class);
        target.mBottomView = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'mBottomView'", LinearLayout.class);
        // ll_back is looked up again because the same view serves as field mLlBack and as a click
        // source; viewLlBack keeps a reference for unbind.
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'mLlBack'  and method 'onViewClicked'");
        viewLlBack = view;
        // The debouncing listener drops a click that arrives while an earlier one is still
        // pending, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four listeners call the same method, which must tell them apart by the id of
                // the passed view.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_more, "field 'mLlMore'  and method 'onViewClicked'");
        viewLlMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_fabuzaogong, "field 'mLlFabu'  and method 'onViewClicked'");
        viewLlFabuzaogong = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_cehngweisifu, "field 'mLlSiFu'  and method 'onViewClicked'");
        viewLlCehngweisifu = view;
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
        FindJobActivity target = this.target;
        // A second unbind call fails here instead of running into null views further down.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the binding no longer holds the activity.
        this.target = null;

        target.mLlBack = null;
        target.mTvTitle = null;
        target.mLlFabu = null;
        target.mLlMore = null;
        target.mLlSiFu = null;
        target.mBottomView = null;

        // Removing the listeners matters because each anonymous listener captures the activity,
        // and a view that outlives this call would otherwise keep it reachable.
        viewLlBack.setOnClickListener(null);
        viewLlBack = null;
        viewLlMore.setOnClickListener(null);
        viewLlMore = null;
        viewLlFabuzaogong.setOnClickListener(null);
        viewLlFabuzaogong = null;
        viewLlCehngweisifu.setOnClickListener(null);
        viewLlCehngweisifu = null;
    }
}
