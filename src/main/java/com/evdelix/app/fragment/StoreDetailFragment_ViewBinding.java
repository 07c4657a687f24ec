/*
 * Fills StoreDetailFragment's ten view fields from the root view: the store's address, name and
 * avatar, the refreshable list, the tabs with their pager, the empty-state text, the parent layout
 * and a BackView. Taps on tv_right go to storeShare(). unbind() nulls the same ten fields,
 * detaches the share listener and runs only once. Any newly bound view has to be added to both the
 * constructor and unbind(), or the fragment keeps a reference to a view that no longer exists.
 */
package com.evdelix.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelix.app.R;
import com.evdelix.app.view.BackView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Binds the views and click handlers of StoreDetailFragment (written by hand in the generated form).
 */
public class StoreDetailFragment_ViewBinding implements Unbinder {
    private StoreDetailFragment target;

    /**
     * This binding keeps the tv_right view only here and doesn't store it on the fragment, so that
     * unbind() can remove its listener.
     */
    private View viewTvRight;

    @UiThread
    public StoreDetailFragment_ViewBinding(final StoreDetailFragment target, View source) {
        this.target = target;

        View view;
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.tv_store_name = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tv_store_name'", TextView.class);
        target.iv_head_portrait = Utils.findRequiredViewAsType(source, R.id.iv_head_portrait, "field 'iv_head_portrait'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", TwinklingRefreshLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
        target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
        // findRequiredViewAsType casts to BackView and throws if the view with id back_view has
        // another class.
        target.backView = Utils.findRequiredViewAsType(source, R.id.back_view, "field 'backView'", BackView.class);
        // The quoted text names the handler method instead of a field, so a missing tv_right
        // reports which click could not be wired.
        view = Utils.findRequiredView(source, R.id.tv_right, "method 'storeShare'");
        viewTvRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.storeShare();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_address = null;
        target.tv_store_name = null;
        target.iv_head_portrait = null;
        target.recyclerView = null;
        target.refreshView = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.tv_empty = null;
        target.ll_parent = null;
        target.backView = null;

        // Detaching the listener stops a late tap from calling storeShare() on a fragment whose
        // views are cleared.
        viewTvRight.setOnClickListener(null);
        viewTvRight = null;
    }
}
