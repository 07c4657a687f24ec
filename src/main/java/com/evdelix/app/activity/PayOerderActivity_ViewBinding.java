/*
 * Binds PayOerderActivity's order labels and payment-method icons to its fields. It also routes
 * taps on the back button, the two payment rows and the pay button to back, wxSelect, alSelect and
 * pay. Only the four clickable views are kept here, so that unbind can remove their listeners
 * after nulling the activity's fields. unbind throws if called a second time.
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

public class PayOerderActivity_ViewBinding implements Unbinder {
  private PayOerderActivity target;
  private View ivBackView;
  private View rlWxSelectView;
  private View rlAlSelectView;
  private View payBtnView;

  @UiThread
  public PayOerderActivity_ViewBinding(PayOerderActivity target) {
    // Lookups start at the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayOerderActivity_ViewBinding(final PayOerderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is missing or the view is not of the given class,
    // naming the field in its message.
    target.orderId = Utils.findRequiredViewAsType(source, R.id.orderId, "field 'orderId'", TextView.class);
    target.orderTotal = Utils.findRequiredViewAsType(source, R.id.orderTotal, "field 'orderTotal'", TextView.class);
    target.needPay = Utils.findRequiredViewAsType(source, R.id.needPay, "field 'needPay'", TextView.class);
    target.wxSelect = Utils.findRequiredViewAsType(source, R.id.wx_select, "field 'wxSelect'", ImageView.class);
    target.alSelect = Utils.findRequiredViewAsType(source, R.id.al_select, "field 'alSelect'", ImageView.class);
    // These clickable views are bound only for their clicks, so the activity has no field for
    // them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wx_select, "method 'wxSelect'");
    rlWxSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wxSelect();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_al_select, "method 'alSelect'");
    rlAlSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.alSelect();
      }
    });
    view = Utils.findRequiredView(source, R.id.payBtn, "method 'pay'");
    payBtnView = view;
    // Debouncing drops a second tap that arrives before the first is handled, so one double tap
    // does not call pay twice.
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
    PayOerderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderId = null;
    target.orderTotal = null;
    target.needPay = null;
    target.wxSelect = null;
    target.alSelect = null;

    // Clearing each listener removes the anonymous listener's reference to the activity from the
    // activity's own views.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlWxSelectView.setOnClickListener(null);
    rlWxSelectView = null;
    rlAlSelectView.setOnClickListener(null);
    rlAlSelectView = null;
    payBtnView.setOnClickListener(null);
    payBtnView = null;
  }
}
