/*
 * Connects an OrderPaySuccessActivity's view fields and click handlers to views found under a root
 * view, and undoes that link in unbind. The constructor looks up each required view by id, casts
 * it to its field's type and assigns it on the target. The reload, iv_back and toDetail views get
 * debouncing click listeners that call the target's reload, back and onClick methods. Those three
 * views are kept in fields so unbind can detach their listeners. unbind may run once per binding;
 * a second call throws.
 */
package com.evdelix.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelix.app.R;

public class OrderPaySuccessActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the bindings as cleared.
     */
    private OrderPaySuccessActivity target;

    /**
     * Views carrying click listeners, stored only so unbind can remove those listeners later.
     */
    private View view2131297209;
    private View view2131296772;
    private View view2131297465;

    @UiThread
    public OrderPaySuccessActivity_ViewBinding(OrderPaySuccessActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set when this runs or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderPaySuccessActivity_ViewBinding(final OrderPaySuccessActivity target, View source) {
        this.target = target;

        View view;
        // The quoted field name is the label used in the error thrown when a required view is
        // missing or has the wrong type.
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
        target.tv_buy_name = Utils.findRequiredViewAsType(source, R.id.tv_buy_name, "field 'tv_buy_name'", TextView.class);
        target.tv_buy_phone = Utils.findRequiredViewAsType(source, R.id.tv_buy_phone, "field 'tv_buy_phone'", TextView.class);
        target.tv_buy_address = Utils.findRequiredViewAsType(source, R.id.tv_buy_address, "field 'tv_buy_address'", TextView.class);
        target.orderId = Utils.findRequiredViewAsType(source, R.id.orderId, "field 'orderId'", TextView.class);
        target.img_order_item = Utils.findRequiredViewAsType(source, R.id.img_order_item, "field 'img_order_item'", ImageView.class);
        target.order_item_describe = Utils.findRequiredViewAsType(source, R.id.order_item_describe, "field 'order_item_describe'", TextView.class);
        target.order_item_type = Utils.findRequiredViewAsType(source, R.id.order_item_type, "field 'order_item_type'", TextView.class);
        target.network_out = Utils.findRequiredViewAsType(source, R.id.network_out, "field 'network_out'", RelativeLayout.class);
        target.orderDetail = Utils.findRequiredViewAsType(source, R.id.orderDetail, "field 'orderDetail'", RelativeLayout.class);
        target.orderPaySuccess = Utils.findRequiredViewAsType(source, R.id.orderPaySuccess, "field 'orderPaySuccess'", LinearLayout.class);
        target.toShare = Utils.findRequiredViewAsType(source, R.id.toShare, "field 'toShare'", TextView.class);
        // The reload view is not stored on the target; only its click handler is bound, and it is
        // kept here for unbind.
        view = Utils.findRequiredView(source, R.id.reload, "method 'reload'");
        view2131297209 = view;
        // The debouncing listener ignores rapid repeat clicks, so one tap runs reload once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.reload();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
        view2131296772 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.toDetail, "method 'onClick'");
        view2131297465 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through, so the target's single onClick can tell its
                // sources apart.
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderPaySuccessActivity target = this.target;
        // Guards against a second unbind after the target reference is already gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releasing the view references lets the activity stop holding views once it no longer
        // needs them.
        target.tvTotal = null;
        target.tv_buy_name = null;
        target.tv_buy_phone = null;
        target.tv_buy_address = null;
        target.orderId = null;
        target.img_order_item = null;
        target.order_item_describe = null;
        target.order_item_type = null;
        target.network_out = null;
        target.orderDetail = null;
        target.orderPaySuccess = null;
        target.toShare = null;

        // Each listener captures the target, so removing it breaks the link from the view back to
        // the activity.
        view2131297209.setOnClickListener(null);
        view2131297209 = null;
        view2131296772.setOnClickListener(null);
        view2131296772 = null;
        view2131297465.setOnClickListener(null);
        view2131297465 = null;
    }
}
