/*
 * Butter Knife view binding for OrderPayActivity. The constructor looks up the five views held in
 * the activity's fields by id, and sets click listeners on four views that call back, wxSelect,
 * alSelect and pay. unbind clears those fields and listeners and drops the target, so it can run
 * only once.
 */
package com.evdelix.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelix.app.R;

public class OrderPayActivity_ViewBinding implements Unbinder {
  private OrderPayActivity target;

  private View backView;
  private View wxSelectView;
  private View alSelectView;
  private View payView;

  @UiThread
  public OrderPayActivity_ViewBinding(OrderPayActivity target) {
    // Uses the window's decor view as the source, so the whole layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPayActivity_ViewBinding(final OrderPayActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised when the view is missing or has the
    // wrong type.
    target.orderId = Utils.findRequiredViewAsType(source, R.id.orderId, "field 'orderId'", TextView.class);
    target.orderTotal = Utils.findRequiredViewAsType(source, R.id.orderTotal, "field 'orderTotal'", TextView.class);
    target.needPay = Utils.findRequiredViewAsType(source, R.id.needPay, "field 'needPay'", TextView.class);
    target.wxSelect = Utils.findRequiredViewAsType(source, R.id.wx_select, "field 'wxSelect'", ImageView.class);
    target.alSelect = Utils.findRequiredViewAsType(source, R.id.al_select, "field 'alSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    // The view is kept so unbind can remove its listener later.
    backView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession; pay() applies its
    // own one-second check on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wx_select, "method 'wxSelect'");
    wxSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wxSelect();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_al_select, "method 'alSelect'");
    alSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.alSelect();
      }
    });
    view = Utils.findRequiredView(source, R.id.payBtn, "method 'pay'");
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pay();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPayActivity target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderId = null;
    target.orderTotal = null;
    target.needPay = null;
    target.wxSelect = null;
    target.alSelect = null;

    backView.setOnClickListener(null);
    backView = null;
    wxSelectView.setOnClickListener(null);
    wxSelectView = null;
    alSelectView.setOnClickListener(null);
    alSelectView = null;
    payView.setOnClickListener(null);
    payView = null;
  }
}
