/*
 * Looks up ServiceSaleOrderFragment's list and tab views in the given root view and stores them in
 * its fields. unbind() nulls them again and works only once, because it clears target and throws
 * on a second call.
 */
package com.evdelix.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdelix.app.R;

/**
 * Binds the views and click handlers of ServiceSaleOrderFragment (written by hand in the generated form).
 */
public class ServiceSaleOrderFragment_ViewBinding implements Unbinder {
    private ServiceSaleOrderFragment target;

    @UiThread
    public ServiceSaleOrderFragment_ViewBinding(final ServiceSaleOrderFragment target, View source) {
        this.target = target;

        // A missing id throws at bind time instead of leaving the field null for later code.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ServiceSaleOrderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.tabLayout = null;
    }
}
