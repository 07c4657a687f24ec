/*
 * Binds nine views of WithdrawalsDetailActivity into the activity's fields of the same names. They
 * are a progress image and eight labels: result, waiting date, info, amount, real name, method,
 * time and commission. Nothing is clickable, so the class keeps only the target. unbind nulls each
 * field once and throws on a second call.
 */
package com.evdelix.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdelix.app.R;

/**
 * Binds the views and click handlers of WithdrawalsDetailActivity (written by hand in the generated form).
 */
public class WithdrawalsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value is what marks the bindings as released.
   */
  private WithdrawalsDetailActivity target;

  @UiThread
  public WithdrawalsDetailActivity_ViewBinding(WithdrawalsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalsDetailActivity_ViewBinding(final WithdrawalsDetailActivity target, View source) {
    this.target = target;

    // All nine lookups are required. A missing id or a view of another type throws, naming the
    // field, before any later field is set.
    target.iv_progress = Utils.findRequiredViewAsType(source, R.id.iv_progress, "field 'iv_progress'", ImageView.class);
    target.tv_withdraw_result = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_result, "field 'tv_withdraw_result'", TextView.class);
    target.tv_wait_date = Utils.findRequiredViewAsType(source, R.id.tv_wait_date, "field 'tv_wait_date'", TextView.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_real_name = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tv_real_name'", TextView.class);
    target.tv_way_of_withdraw = Utils.findRequiredViewAsType(source, R.id.tv_way_of_withdraw, "field 'tv_way_of_withdraw'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_commission = Utils.findRequiredViewAsType(source, R.id.tv_commission, "field 'tv_commission'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawalsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so activity code that runs later must not
    // use them.
    target.iv_progress = null;
    target.tv_withdraw_result = null;
    target.tv_wait_date = null;
    target.tv_info = null;
    target.tv_money = null;
    target.tv_real_name = null;
    target.tv_way_of_withdraw = null;
    target.tv_time = null;
    target.tv_commission = null;
  }
}
