/*
 * Fills three fields of EntitySaleOrderFragment with required views from its layout: a tab bar, an
 * expandable list and an empty-state layout. No click handlers are bound. unbind clears the fields
 * once and throws on a second call.
 */
package com.evdelix.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdelix.app.R;

/**
 * Binds the views and click handlers of EntitySaleOrderFragment (written by hand in the generated form).
 */
public class EntitySaleOrderFragment_ViewBinding implements Unbinder {
    private EntitySaleOrderFragment target;

    @UiThread
    public EntitySaleOrderFragment_ViewBinding(final EntitySaleOrderFragment target, View source) {
        this.target = target;

        // Throws when the id is missing or the view is not of the given class, and the quoted text
        // names the field in that message.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandable_listview, "field 'expandableListView'", ExpandableListView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'emptyView'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EntitySaleOrderFragment target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.expandableListView = null;
        target.emptyView = null;
    }
}
