package com.evdelix.app.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelix.app.R;

/**
 * Binds the views and click handlers of BusinessService (written by hand in the generated form).
 */
public class BusinessService_ViewBinding implements Unbinder {
    private BusinessService target;

    private View viewImgBack;

    @UiThread
    public BusinessService_ViewBinding(BusinessService target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BusinessService_ViewBinding(final BusinessService target, View source) {
        this.target = target;

        View view;
        target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
        target.recycler_businessService = Utils.findRequiredViewAsType(source, R.id.recycler_businessService, "field 'recycler_businessService'", RecyclerView.class);
        target.swipe_refresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipe_refresh'", SwipeRefreshLayout.class);
        target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.img_back, "method 'back'");
        viewImgBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BusinessService target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tab_layout = null;
        target.recycler_businessService = null;
        target.swipe_refresh = null;
        target.no_data = null;

        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
    }
}
