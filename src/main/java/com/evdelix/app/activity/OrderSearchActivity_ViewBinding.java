/*
 * Connects an OrderSearchActivity's view fields to views under a root view and routes debounced
 * clicks on reload, iv_back and tv_search to its reload, goBack and doSearch methods. The three
 * clickable views are kept so unbind can remove their listeners after clearing the target's
 * fields; a second unbind throws.
 */
package com.evdelix.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelix.app.R;

public class OrderSearchActivity_ViewBinding implements Unbinder {
    private OrderSearchActivity target;

    /**
     * Kept only so unbind can detach their click listeners.
     */
    private View view2131297209;
    private View view2131296772;
    private View view2131297723;

    @UiThread
    public OrderSearchActivity_ViewBinding(OrderSearchActivity target) {
        // The activity's layout must be set before this runs, since lookups start at the window's
        // decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderSearchActivity_ViewBinding(final OrderSearchActivity target, View source) {
        this.target = target;

        View view;
        target.searchList = Utils.findRequiredViewAsType(source, R.id.order_recycle, "field 'searchList'", RecyclerView.class);
        target.swipeOrderRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_order_refresh, "field 'swipeOrderRefresh'", SwipeRefreshLayout.class);
        target.no_order = Utils.findRequiredViewAsType(source, R.id.no_order, "field 'no_order'", RelativeLayout.class);
        target.network_out = Utils.findRequiredViewAsType(source, R.id.network_out, "field 'network_out'", RelativeLayout.class);
        // The reload view is both a field and a click source, so it is looked up once, then
        // type-checked as a Button for the field.
        view = Utils.findRequiredView(source, R.id.reload, "field 'reload' and method 'reload'");
        target.reload = Utils.castView(view, R.id.reload, "field 'reload'", Button.class);
        view2131297209 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.reload();
            }
        });
        // search() reads this field for the query text, so it must be bound before any refresh.
        target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'goBack'");
        view2131296772 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goBack();
            }
        });
        // The search view gets only a click handler and no field on the target.
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'doSearch'");
        view2131297723 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doSearch();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderSearchActivity target = this.target;
        // A cleared binding cannot be unbound again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchList = null;
        target.swipeOrderRefresh = null;
        target.no_order = null;
        target.network_out = null;
        target.reload = null;
        target.et_content = null;

        // Removing the listeners drops each view's reference to the activity captured in its
        // handler.
        view2131297209.setOnClickListener(null);
        view2131297209 = null;
        view2131296772.setOnClickListener(null);
        view2131296772 = null;
        view2131297723.setOnClickListener(null);
        view2131297723 = null;
    }
}
