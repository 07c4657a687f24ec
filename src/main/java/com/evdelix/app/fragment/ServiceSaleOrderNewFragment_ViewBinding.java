/*
 * Wires ServiceSaleOrderNewFragment to its layout. The entity list, the swipe-refresh container,
 * two status layouts for lost network and empty data, and the tabs go into its fields, and the
 * refresh button calls its onClick(). The button view is kept in a field of its own so that
 * unbind() can detach the listener. unbind() then clears everything and refuses a second call.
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
 * Binds the views and click handlers of ServiceSaleOrderNewFragment (written by hand in the generated form).
 */
public class ServiceSaleOrderNewFragment_ViewBinding implements Unbinder {
    private ServiceSaleOrderNewFragment target;

    private View viewBtnRefresh;

    @UiThread
    public ServiceSaleOrderNewFragment_ViewBinding(final ServiceSaleOrderNewFragment target, View source) {
        this.target = target;

        View view;
        // Lookups run in this order, and the first id absent from source throws, leaving the later
        // fields unassigned.
        target.rv_entity_list = Utils.findRequiredViewAsType(source, R.id.rv_entity_list, "field 'rv_entity_list'", RecyclerView.class);
        target.swl_refresh = Utils.findRequiredViewAsType(source, R.id.swl_refresh, "field 'swl_refresh'", SwipeRefreshLayout.class);
        target.network_out = Utils.findRequiredViewAsType(source, R.id.network_out, "field 'network_out'", RelativeLayout.class);
        target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", RelativeLayout.class);
        target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_refresh, "method 'onClick'");
        viewBtnRefresh = view;
        // target is a final parameter so the anonymous listener can capture it. The tapped view is
        // ignored, and onClick() takes no arguments.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ServiceSaleOrderNewFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_entity_list = null;
        target.swl_refresh = null;
        target.network_out = null;
        target.no_data = null;
        target.tab_layout = null;

        // viewBtnRefresh is non-null here, because the constructor either sets it or throws.
        viewBtnRefresh.setOnClickListener(null);
        viewBtnRefresh = null;
    }
}
