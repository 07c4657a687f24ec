/*
 * Binds FindFragment's four view fields to views found in the given root, and attaches click
 * listeners to three views that forward to the fragment's change, getCounty and message methods.
 * unbind clears those fields and listeners and can run only once, because the cleared target field
 * marks the binding as released.
 */
package com.evdelix.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelix.app.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class FindFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private FindFragment target;

    /**
     * The clickable views are kept so unbind can remove their listeners.
     */
    private View ivChangeView;
    private View linearCountyView;
    private View unreadMsgView;

    @UiThread
    public FindFragment_ViewBinding(final FindFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type; the quoted text names the field in that error.
        target.tv_county = Utils.findRequiredViewAsType(source, R.id.tv_county, "field 'tv_county'", TextView.class);
        target.home_header = Utils.findRequiredViewAsType(source, R.id.home_header, "field 'home_header'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", TwinklingRefreshLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_change, "method 'change'");
        ivChangeView = view;
        // The debouncing listener drops repeated clicks that follow too quickly, so a fast double
        // tap does not open the same screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.change();
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_county, "method 'getCounty'");
        linearCountyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getCounty();
            }
        });
        view = Utils.findRequiredView(source, R.id.unread_msg, "method 'message'");
        unreadMsgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.message();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FindFragment target = this.target;
        // A second unbind throws here instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these are null the fragment no longer holds its views, which is why hideRefresh
        // checks refreshView before using it.
        target.tv_county = null;
        target.home_header = null;
        target.recyclerView = null;
        target.refreshView = null;

        // Listeners are detached before the references are dropped, so these views no longer call
        // back into the fragment.
        ivChangeView.setOnClickListener(null);
        ivChangeView = null;
        linearCountyView.setOnClickListener(null);
        linearCountyView = null;
        unreadMsgView.setOnClickListener(null);
        unreadMsgView = null;
    }
}
