/*
 * Binds StoreDataFragment's pull-to-refresh container, list, title text and parent frame from the
 * fragment's root view. There are no click handlers, so unbind() only nulls the four fields after
 * guarding against a repeated call.
 */
package com.evdelix.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdelix.app.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Binds the views and click handlers of StoreDataFragment (written by hand in the generated form).
 */
public class StoreDataFragment_ViewBinding implements Unbinder {
    private StoreDataFragment target;

    @UiThread
    public StoreDataFragment_ViewBinding(final StoreDataFragment target, View source) {
        this.target = target;

        target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", TwinklingRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        // The view with id tv_title goes into the field named textView, because the binding
        // follows the id and not the field name.
        target.textView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'textView'", TextView.class);
        target.fl_parent = Utils.findRequiredViewAsType(source, R.id.fl_parent, "field 'fl_parent'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreDataFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first is what makes the guard above trip on any later call.
        this.target = null;

        target.refreshView = null;
        target.recyclerView = null;
        target.textView = null;
        target.fl_parent = null;
    }
}
