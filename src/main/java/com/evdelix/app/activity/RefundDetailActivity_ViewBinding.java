/*
 * Binds the views of a RefundDetailActivity layout to the activity's fields and wires five
 * clickable views to its failedClicks and refunding handlers, then undoes all of this in unbind.
 * The constructor looks up each view by id under a source view and casts it to the field's type.
 * The quoted text in each lookup names the field or method, so a failed required lookup can report
 * which binding it was for. The five click views are also kept in this object's own fields, so
 * unbind can detach their listeners after the activity's fields are cleared. unbind works once; a
 * second call throws IllegalStateException.
 */
package com.evdelix.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelix.app.R;

public class RefundDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private RefundDetailActivity target;

  /**
   * Kept here because three of these views (modify, repeal, contact platform) have no field on the
   * activity, yet unbind still needs a reference to remove their listeners.
   */
  private View contactMerchantClickView;
  private View logisticsClickView;
  private View modifyApplyClickView;
  private View repealApplyClickView;
  private View contactPlatformClickView;

  @UiThread
  public RefundDetailActivity_ViewBinding(RefundDetailActivity target) {
    // Uses the window's decor view as the root, so ids anywhere in the window are found; the
    // activity's content view must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundDetailActivity_ViewBinding(final RefundDetailActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_refund_state = Utils.findRequiredViewAsType(source, R.id.tv_refund_state, "field 'tv_refund_state'", TextView.class);
    target.tv_refund_status = Utils.findRequiredViewAsType(source, R.id.tv_refund_status, "field 'tv_refund_status'", TextView.class);
    target.ll_refund_remark = Utils.findRequiredViewAsType(source, R.id.ll_refund_remark, "field 'll_refund_remark'", LinearLayout.class);
    target.tv_refund_remark = Utils.findRequiredViewAsType(source, R.id.tv_refund_remark, "field 'tv_refund_remark'", TextView.class);
    target.tv_contact_phone = Utils.findRequiredViewAsType(source, R.id.tv_contact_phone, "field 'tv_contact_phone'", TextView.class);
    target.mtv_returns_address = Utils.findRequiredViewAsType(source, R.id.mtv_returns_address, "field 'mtv_returns_address'", TextView.class);
    target.ll_refund_address = Utils.findRequiredViewAsType(source, R.id.ll_refund_address, "field 'll_refund_address'", LinearLayout.class);
    target.ll_refund_buttons = Utils.findRequiredViewAsType(source, R.id.ll_refund_buttons, "field 'll_refund_buttons'", LinearLayout.class);
    target.ll_contact = Utils.findRequiredViewAsType(source, R.id.ll_contact, "field 'll_contact'", LinearLayout.class);
    target.iv_goods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'iv_goods'", ImageView.class);
    target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
    target.tv_standard = Utils.findRequiredViewAsType(source, R.id.tv_standard, "field 'tv_standard'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.iv_proof_one = Utils.findRequiredViewAsType(source, R.id.iv_proof_one, "field 'iv_proof_one'", ImageView.class);
    target.iv_proof_two = Utils.findRequiredViewAsType(source, R.id.iv_proof_two, "field 'iv_proof_two'", ImageView.class);
    target.iv_proof_three = Utils.findRequiredViewAsType(source, R.id.iv_proof_three, "field 'iv_proof_three'", ImageView.class);
    target.ll_proof_images = Utils.findRequiredViewAsType(source, R.id.ll_proof_images, "field 'll_proof_images'", LinearLayout.class);
    target.tv_refund_time = Utils.findRequiredViewAsType(source, R.id.tv_refund_time, "field 'tv_refund_time'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.refuseReason = Utils.findRequiredViewAsType(source, R.id.refuseReason, "field 'refuseReason'", TextView.class);
    // A single lookup serves both the field and the listener: the view is found uncast, castView
    // checks that it is a TextView for the field, and the raw View is kept for listener removal.
    View view = Utils.findRequiredView(source, R.id.tv_contact_merchant, "field 'tv_contact_merchant' and method 'failedClicks'");
    target.tv_contact_merchant = Utils.castView(view, R.id.tv_contact_merchant, "field 'tv_contact_merchant'", TextView.class);
    contactMerchantClickView = view;
    // The debouncing listener filters rapid repeated taps before failedClicks runs; the handler
    // receives the tapped view, so one method can serve both this button and tv_contact_platform.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.failedClicks(p0);
      }
    });
    target.tv_OrderNo = Utils.findRequiredViewAsType(source, R.id.tv_OrderNo, "field 'tv_OrderNo'", TextView.class);
    target.logistics_title = Utils.findRequiredViewAsType(source, R.id.logistics_title, "field 'logistics_title'", TextView.class);
    target.logistics_time = Utils.findRequiredViewAsType(source, R.id.logistics_time, "field 'logistics_time'", TextView.class);
    // ll_logistics, tv_modify_apply and tv_repeal_apply all route to refunding, which gets the
    // clicked view and so can branch on its id.
    view = Utils.findRequiredView(source, R.id.ll_logistics, "field 'll_logistics' and method 'refunding'");
    target.ll_logistics = Utils.castView(view, R.id.ll_logistics, "field 'll_logistics'", LinearLayout.class);
    logisticsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refunding(p0);
      }
    });
    // Only a listener is bound here, with no activity field, so the description names just the
    // method.
    view = Utils.findRequiredView(source, R.id.tv_modify_apply, "method 'refunding'");
    modifyApplyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refunding(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_repeal_apply, "method 'refunding'");
    repealApplyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refunding(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact_platform, "method 'failedClicks'");
    contactPlatformClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.failedClicks(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundDetailActivity target = this.target;
    // Guards against a second unbind, which would otherwise hit the null click views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the check above rejects any later call, even one made while
    // this call is still running.
    this.target = null;

    // Nulls every field the constructor set, so the activity no longer holds its views after
    // unbind.
    target.tv_title = null;
    target.tv_refund_state = null;
    target.tv_refund_status = null;
    target.ll_refund_remark = null;
    target.tv_refund_remark = null;
    target.tv_contact_phone = null;
    target.mtv_returns_address = null;
    target.ll_refund_address = null;
    target.ll_refund_buttons = null;
    target.ll_contact = null;
    target.iv_goods = null;
    target.tv_goods_name = null;
    target.tv_standard = null;
    target.tv_money = null;
    target.tv_reason = null;
    target.tv_time = null;
    target.tv_number = null;
    target.iv_proof_one = null;
    target.iv_proof_two = null;
    target.iv_proof_three = null;
    target.ll_proof_images = null;
    target.tv_refund_time = null;
    target.tv_name = null;
    target.tv_address = null;
    target.tv_phone = null;
    target.tv_remark = null;
    target.refuseReason = null;
    target.tv_contact_merchant = null;
    target.tv_OrderNo = null;
    target.logistics_title = null;
    target.logistics_time = null;
    target.ll_logistics = null;

    // Each anonymous listener captures target, so removing it ends the view's reference to the
    // activity.
    contactMerchantClickView.setOnClickListener(null);
    contactMerchantClickView = null;
    logisticsClickView.setOnClickListener(null);
    logisticsClickView = null;
    modifyApplyClickView.setOnClickListener(null);
    modifyApplyClickView = null;
    repealApplyClickView.setOnClickListener(null);
    repealApplyClickView = null;
    contactPlatformClickView.setOnClickListener(null);
    contactPlatformClickView = null;
  }
}
