/*
 * Looks up the nine views of one amount row inside that row's inflated layout and assigns them to
 * the row holder's fields, then sets those fields back to null on unbind.
 */
package com.evdelix.app.recharge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdelix.app.R;

public class RechargeActivityOld$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind uses null to detect a second call.
   */
  private RechargeActivityOld.ViewHolder target;

  @UiThread
  public RechargeActivityOld$ViewHolder_ViewBinding(RechargeActivityOld.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing from the row layout
    // or belongs to another view type.
    target.mLlBody1 = Utils.findRequiredViewAsType(source, R.id.ll_body1, "field 'mLlBody1'", LinearLayout.class);
    target.mLlBody2 = Utils.findRequiredViewAsType(source, R.id.ll_body2, "field 'mLlBody2'", LinearLayout.class);
    target.mLlBody3 = Utils.findRequiredViewAsType(source, R.id.ll_body3, "field 'mLlBody3'", LinearLayout.class);
    target.mTvMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_money1, "field 'mTvMoney1'", TextView.class);
    target.mTvMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_money2, "field 'mTvMoney2'", TextView.class);
    target.mTvMoney3 = Utils.findRequiredViewAsType(source, R.id.tv_money3, "field 'mTvMoney3'", TextView.class);
    target.mTvRelMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_rel_money1, "field 'mTvRelMoney1'", TextView.class);
    target.mTvRelMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_rel_money2, "field 'mTvRelMoney2'", TextView.class);
    target.mTvRelMoney3 = Utils.findRequiredViewAsType(source, R.id.tv_rel_money3, "field 'mTvRelMoney3'", TextView.class);
  }

  /**
   * A subclass overriding unbind must call this version so that the holder's fields are still
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    RechargeActivityOld.ViewHolder target = this.target;
    // A second unbind is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding holds no reference to the holder afterwards.
    this.target = null;

    target.mLlBody1 = null;
    target.mLlBody2 = null;
    target.mLlBody3 = null;
    target.mTvMoney1 = null;
    target.mTvMoney2 = null;
    target.mTvMoney3 = null;
    target.mTvRelMoney1 = null;
    target.mTvRelMoney2 = null;
    target.mTvRelMoney3 = null;
  }
}
