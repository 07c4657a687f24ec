/*
 * Connects PayOfBrokerActivity's goods name, amount and two payment-choice icons to their views.
 * It routes clicks on the two choice rows to choose and on the pay row to pay. The three clicked
 * views are kept so that unbind can detach their listeners before clearing the fields.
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

/**
 * Binds the views and click handlers of PayOfBrokerActivity (written by hand in the generated form).
 */
public class PayOfBrokerActivity_ViewBinding implements Unbinder {
  private PayOfBrokerActivity target;

  /**
   * Held only so unbind can remove the listener set on each of these views.
   */
  private View viewRlWechat;
  private View viewRlZfb;
  private View viewLlPay;

  @UiThread
  public PayOfBrokerActivity_ViewBinding(PayOfBrokerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayOfBrokerActivity_ViewBinding(final PayOfBrokerActivity target, View source) {
    this.target = target;

    View view;
    target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    // The two icon fields are bound to the cb_ ids, not to ids named like the fields.
    target.iv_wechat = Utils.findRequiredViewAsType(source, R.id.cb_wechat, "field 'iv_wechat'", ImageView.class);
    target.iv_zfb = Utils.findRequiredViewAsType(source, R.id.cb_zfb, "field 'iv_zfb'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_wechat, "method 'choose'");
    viewRlWechat = view;
    // DebouncingOnClickListener ignores further clicks until the current one's turn on the main
    // thread has passed, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both rows call the same choose, which has to tell them apart by the view passed in.
        target.choose(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zfb, "method 'choose'");
    viewRlZfb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choose(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay, "method 'pay'");
    viewLlPay = view;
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
    PayOfBrokerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_goods_name = null;
    target.tv_money = null;
    target.iv_wechat = null;
    target.iv_zfb = null;

    // Listeners are removed before the references are dropped so a late click cannot reach the
    // released activity.
    viewRlWechat.setOnClickListener(null);
    viewRlWechat = null;
    viewRlZfb.setOnClickListener(null);
    viewRlZfb = null;
    viewLlPay.setOnClickListener(null);
    viewLlPay = null;
  }
}
