/*
 * Connects StoreFragment's annotated fields and click methods to an inflated layout. The
 * constructor looks up each view by id in source, casts it and stores it in the fragment's field,
 * then attaches debouncing click listeners that forward to aboutOrderClicks or pageClicks. Each
 * clickable view is also kept in a private field so unbind can detach its listener. unbind clears
 * target first, so a second call fails, then nulls the fragment's view fields and removes every
 * listener.
 */
package com.evdelix.app.fragment;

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
import com.evdelix.app.view.RedDotView;

/**
 * Holds the fragment only until unbind; a null target marks the bindings as already released.
 */
public class StoreFragment_ViewBinding implements Unbinder {
  private StoreFragment target;

  /**
   * This field and the other View fields keep a click source only so that unbind can remove its
   * listener; nothing else here reads them.
   */
  private View rlIntoStoreView;

  private View tvWithdrawDepositView;

  private View llWaitToPayView;

  private View llWaitToSendOutView;

  private View llWaitToReceivedView;

  private View llAfterSaleView;

  private View ivQrCodeView;

  private View llInvitePalView;

  private View llPartnerManagerView;

  private View llRecordOfSaleView;

  private View llRecordOfWithdrawView;

  private View tvAllOrderView;

  private View ivMessageView;

  private View ivServiceView;

  private View llRecordOfServiceView;

  /**
   * findRequiredView throws if an id is missing from source, and castView and
   * findRequiredViewAsType also throw if the view has the wrong type. The quoted description names
   * the field or method in the message, so the layout must contain every listed id with a matching
   * type.
   */
  @UiThread
  public StoreFragment_ViewBinding(final StoreFragment target, View source) {
    this.target = target;

    View view;
    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
    // rl_into_store and tv_withdraw_deposit are both bound fields and click sources, so a single
    // lookup feeds the field, the listener and the saved view.
    view = Utils.findRequiredView(source, R.id.rl_into_store, "field 'rl_into_store' and method 'pageClicks'");
    target.rl_into_store = Utils.castView(view, R.id.rl_into_store, "field 'rl_into_store'", RelativeLayout.class);
    rlIntoStoreView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // runs its re-enable post, so a fast double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pageClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw_deposit, "field 'tv_withdraw_deposit' and method 'pageClicks'");
    target.tv_withdraw_deposit = Utils.castView(view, R.id.tv_withdraw_deposit, "field 'tv_withdraw_deposit'", TextView.class);
    tvWithdrawDepositView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pageClicks(p0);
      }
    });
    target.tv_store_name = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tv_store_name'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_user_number, "field 'tv_number'", TextView.class);
    target.iv_head_portrait = Utils.findRequiredViewAsType(source, R.id.iv_head_portrait, "field 'iv_head_portrait'", ImageView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_value_of_money, "field 'tv_money'", TextView.class);
    target.rd_wait_pay = Utils.findRequiredViewAsType(source, R.id.rd_wait_pay, "field 'rd_wait_pay'", RedDotView.class);
    target.rd_wait_send_out = Utils.findRequiredViewAsType(source, R.id.rd_wait_send_out, "field 'rd_wait_send_out'", RedDotView.class);
    target.rd_wait_receive = Utils.findRequiredViewAsType(source, R.id.rd_wait_receive, "field 'rd_wait_receive'", RedDotView.class);
    target.rd_after_sale = Utils.findRequiredViewAsType(source, R.id.rd_after_sale, "field 'rd_after_sale'", RedDotView.class);
    // The four order rows have no field; they are looked up only to route clicks to
    // aboutOrderClicks, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.ll_wait_to_pay, "method 'aboutOrderClicks'");
    llWaitToPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aboutOrderClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wait_to_send_out, "method 'aboutOrderClicks'");
    llWaitToSendOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aboutOrderClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wait_to_received, "method 'aboutOrderClicks'");
    llWaitToReceivedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aboutOrderClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_after_sale, "method 'aboutOrderClicks'");
    llAfterSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aboutOrderClicks(p0);
      }
    });
    // The remaining views all route to pageClicks, which picks its action from the clicked view's
    // id, so every id wired here needs a case there to have any effect.
    view = Utils.findRequiredView(source, R.id.iv_qr_code, "method 'pageClicks'");
    ivQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pageClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invite_pal, "method 'pageClicks'");
    llInvitePalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pageClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_partner_manager, "method 'pageClicks'");
    llPartnerManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pageClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_record_of_sale, "method 'pageClicks'");
    llRecordOfSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pageClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_record_of_withdraw, "method 'pageClicks'");
    llRecordOfWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pageClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_order, "method 'pageClicks'");
    tvAllOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pageClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message, "method 'pageClicks'");
    ivMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pageClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_service, "method 'pageClicks'");
    ivServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pageClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_record_of_service, "method 'pageClicks'");
    llRecordOfServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pageClicks(p0);
      }
    });
  }

  /**
   * CallSuper makes any overriding binder call this. A second call throws IllegalStateException
   * because the first call already nulled target.
   */
  @Override
  @CallSuper
  public void unbind() {
    StoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are nulled, the fragment must not touch its bound views until a new
    // binding is made.
    target.ll_parent = null;
    target.rl_into_store = null;
    target.tv_withdraw_deposit = null;
    target.tv_store_name = null;
    target.tv_number = null;
    target.iv_head_portrait = null;
    target.tv_money = null;
    target.rd_wait_pay = null;
    target.rd_wait_send_out = null;
    target.rd_wait_receive = null;
    target.rd_after_sale = null;

    // Removing each listener before dropping the saved view means the views no longer hold the
    // fragment through the forwarding listeners.
    rlIntoStoreView.setOnClickListener(null);
    rlIntoStoreView = null;
    tvWithdrawDepositView.setOnClickListener(null);
    tvWithdrawDepositView = null;
    llWaitToPayView.setOnClickListener(null);
    llWaitToPayView = null;
    llWaitToSendOutView.setOnClickListener(null);
    llWaitToSendOutView = null;
    llWaitToReceivedView.setOnClickListener(null);
    llWaitToReceivedView = null;
    llAfterSaleView.setOnClickListener(null);
    llAfterSaleView = null;
    ivQrCodeView.setOnClickListener(null);
    ivQrCodeView = null;
    llInvitePalView.setOnClickListener(null);
    llInvitePalView = null;
    llPartnerManagerView.setOnClickListener(null);
    llPartnerManagerView = null;
    llRecordOfSaleView.setOnClickListener(null);
    llRecordOfSaleView = null;
    llRecordOfWithdrawView.setOnClickListener(null);
    llRecordOfWithdrawView = null;
    tvAllOrderView.setOnClickListener(null);
    tvAllOrderView = null;
    ivMessageView.setOnClickListener(null);
    ivMessageView = null;
    ivServiceView.setOnClickListener(null);
    ivServiceView = null;
    llRecordOfServiceView.setOnClickListener(null);
    llRecordOfServiceView = null;
  }
}
