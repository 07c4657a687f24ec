package com.evdelix.app.personal.view;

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
 * Binds the views and click handlers of BusinessServiceGoodsInfoActivity (written by hand in the generated form).
 */
public class BusinessServiceGoodsInfoActivity_ViewBinding implements Unbinder {
    private BusinessServiceGoodsInfoActivity target;

    private View viewCommonBack;
    private View viewImgSearch;

    @UiThread
    public BusinessServiceGoodsInfoActivity_ViewBinding(BusinessServiceGoodsInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BusinessServiceGoodsInfoActivity_ViewBinding(final BusinessServiceGoodsInfoActivity target, View source) {
        this.target = target;

        View view;
        target.recycler_businessServiceGoodsInfo = Utils.findRequiredViewAsType(source, R.id.recycler_businessServiceGoodsInfo, "field 'recycler_businessServiceGoodsInfo'", RecyclerView.class);
        target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
        target.swipe_refresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipe_refresh'", SwipeRefreshLayout.class);
        target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.common_back, "method 'back'");
        viewCommonBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_search, "method 'onCLick'");
        viewImgSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCLick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BusinessServiceGoodsInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler_businessServiceGoodsInfo = null;
        target.tab_layout = null;
        target.swipe_refresh = null;
        target.no_data = null;

        viewCommonBack.setOnClickListener(null);
        viewCommonBack = null;
        viewImgSearch.setOnClickListener(null);
        viewImgSearch = null;
    }
}
