/*
 * Binds five views of EntitySaleOrderNewFragment: the tab bar, the refresh layout, the list, and
 * the no_data and network_out panels. It also sends clicks on tv_refresh to the fragment's
 * onClick. The tv_refresh view is not stored on the fragment; this class keeps it only to detach
 * its listener in unbind, which may run once.
 */
package com.evdelix.app.fragment;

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
 * Binds the views and click handlers of EntitySaleOrderNewFragment (written by hand in the generated form).
 */
public class EntitySaleOrderNewFragment_ViewBinding implements Unbinder {
    private EntitySaleOrderNewFragment target;

    /**
     * Held only for unbind, because the fragment has no field for this view.
     */
    private View viewTvRefresh;

    @UiThread
    public EntitySaleOrderNewFragment_ViewBinding(final EntitySaleOrderNewFragment target, View source) {
        this.target = target;

        View view;
        target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
        // Field names mirror the layout ids, so renaming an id needs the matching change here and
        // in the fragment.
        target.swl_refresh = Utils.findRequiredViewAsType(source, R.id.swl_refresh, "field 'swl_refresh'", SwipeRefreshLayout.class);
        target.rv_entity_list = Utils.findRequiredViewAsType(source, R.id.rv_entity_list, "field 'rv_entity_list'", RecyclerView.class);
        target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", RelativeLayout.class);
        target.network_out = Utils.findRequiredViewAsType(source, R.id.network_out, "field 'network_out'", RelativeLayout.class);
        // A plain View lookup: only the click matters here, so no class check is made.
        view = Utils.findRequiredView(source, R.id.tv_refresh, "method 'onClick'");
        viewTvRefresh = view;
        // The debounced listener ignores further clicks on debounced views until the main thread
        // re-enables them, so one quick double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EntitySaleOrderNewFragment target = this.target;
        // A second unbind throws here, before it can reach the null view field below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tab_layout = null;
        target.swl_refresh = null;
        target.rv_entity_list = null;
        target.no_data = null;
        target.network_out = null;

        // Removing the listener drops its captured reference to the fragment.
        viewTvRefresh.setOnClickListener(null);
        viewTvRefresh = null;
    }
}
