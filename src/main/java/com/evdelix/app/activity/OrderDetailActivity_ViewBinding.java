/*
 * Connects an OrderDetailActivity to the views of its layout and routes clicks on nine of those
 * views to methods on the activity. The constructor looks up each required view under a root view.
 * It stores most of those views in the activity's fields and keeps its own reference to every view
 * that gets a click listener. unbind reverses that work: it clears the activity's view fields and
 * removes each listener, after which this binding cannot be used again. Construction needs the
 * layout's views to exist under the root, and unbind may run only once.
 */
package com.evdelix.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelix.app.R;
import com.evdelix.app.view.MaxHeightRecyclerView;

/**
 * Holds the activity and the clickable views between construction and unbind; a null target marks
 * a binding that has been cleared.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind, where a null value is how a second call is
   * detected.
   */
  private OrderDetailActivity target;

  /**
   * Each View field below holds one view that received a click listener, so unbind can detach it
   * later. Only the first of them is also stored on the activity, as ll_logistics.
   */
  private View view2131296924;

  private View view2131296403;

  private View view2131297209;

  private View view2131296772;

  private View view2131297074;

  private View view2131296379;

  private View view2131296380;

  private View view2131296361;

  private View view2131296362;

  /**
   * Uses the window's decor view as the search root, so every lookup covers the whole window. If
   * the activity's layout is not in place yet, the first required lookup fails.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view in fixed order: typed field lookups, then click targets. Each
   * required lookup throws if its id is missing under source, or if the view is not of the
   * requested class. The message names the field or method, so a layout change that drops one of
   * these ids makes construction fail rather than leave a null field.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a lookup and a listener.
    View view;
    target.buyMessage = Utils.findRequiredViewAsType(source, R.id.buyMessage, "field 'buyMessage'", LinearLayout.class);
    target.tvBuyName = Utils.findRequiredViewAsType(source, R.id.tv_buy_name, "field 'tvBuyName'", TextView.class);
    target.tvBuyPhone = Utils.findRequiredViewAsType(source, R.id.tv_buy_phone, "field 'tvBuyPhone'", TextView.class);
    target.tvBuyAddress = Utils.findRequiredViewAsType(source, R.id.tv_buy_address, "field 'tvBuyAddress'", TextView.class);
    target.imgOrderItem = Utils.findRequiredViewAsType(source, R.id.img_order_item, "field 'imgOrderItem'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.order_item_describe, "field 'title'", TextView.class);
    target.orderItemType = Utils.findRequiredViewAsType(source, R.id.order_item_type, "field 'orderItemType'", TextView.class);
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.num, "field 'orderNum'", TextView.class);
    target.buyerPayAmount = Utils.findRequiredViewAsType(source, R.id.buyerPayAmount, "field 'buyerPayAmount'", TextView.class);
    target.totalAmount1 = Utils.findRequiredViewAsType(source, R.id.totalAmount1, "field 'totalAmount1'", TextView.class);
    target.commission = Utils.findRequiredViewAsType(source, R.id.commission, "field 'commission'", TextView.class);
    target.waitCommission = Utils.findRequiredViewAsType(source, R.id.waitCommission, "field 'waitCommission'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.totalAmount = Utils.findRequiredViewAsType(source, R.id.totalAmount, "field 'totalAmount'", TextView.class);
    target.expressFee = Utils.findRequiredViewAsType(source, R.id.expressFee, "field 'expressFee'", TextView.class);
    target.orderId = Utils.findRequiredViewAsType(source, R.id.orderId, "field 'orderId'", TextView.class);
    target.gmtCreated = Utils.findRequiredViewAsType(source, R.id.gmtCreated, "field 'gmtCreated'", TextView.class);
    target.payTime = Utils.findRequiredViewAsType(source, R.id.payTime, "field 'payTime'", TextView.class);
    target.payType = Utils.findRequiredViewAsType(source, R.id.payType, "field 'payType'", TextView.class);
    target.control = Utils.findRequiredViewAsType(source, R.id.control, "field 'control'", RelativeLayout.class);
    target.control2 = Utils.findRequiredViewAsType(source, R.id.control2, "field 'control2'", RelativeLayout.class);
    target.control22 = Utils.findRequiredViewAsType(source, R.id.control22, "field 'control22'", LinearLayout.class);
    target.control3 = Utils.findRequiredViewAsType(source, R.id.control3, "field 'control3'", RelativeLayout.class);
    target.orderDetailDes = Utils.findRequiredViewAsType(source, R.id.orderDetailDes, "field 'orderDetailDes'", TextView.class);
    target.cancel_cost = Utils.findRequiredViewAsType(source, R.id.cancel_cost, "field 'cancel_cost'", Button.class);
    target.kId = Utils.findRequiredViewAsType(source, R.id.kId, "field 'kId'", TextView.class);
    target.logistics_name = Utils.findRequiredViewAsType(source, R.id.logistics_name, "field 'logistics_name'", TextView.class);
    target.costShow = Utils.findRequiredViewAsType(source, R.id.costShow, "field 'costShow'", LinearLayout.class);
    target.time_remainder = Utils.findRequiredViewAsType(source, R.id.time_remainder, "field 'time_remainder'", TextView.class);
    target.logistics_title = Utils.findRequiredViewAsType(source, R.id.logistics_title, "field 'logistics_title'", TextView.class);
    target.logistics_time = Utils.findRequiredViewAsType(source, R.id.logistics_time, "field 'logistics_time'", TextView.class);
    // The logistics row is looked up once as a plain View and then cast for the field. The same
    // instance therefore serves as the activity's ll_logistics and as the click target for
    // to_logistics_list.
    view = Utils.findRequiredView(source, R.id.ll_logistics, "field 'll_logistics' and method 'to_logistics_list'");
    target.ll_logistics = Utils.castView(view, R.id.ll_logistics, "field 'll_logistics'", LinearLayout.class);
    view2131296924 = view;
    // The anonymous listener captures target, which is why unbind must remove it. The debouncing
    // base class filters rapid repeat taps, so a quick double tap does not run the activity method
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_logistics_list();
      }
    });
    target.assemble = Utils.findRequiredViewAsType(source, R.id.assemble, "field 'assemble'", LinearLayout.class);
    target.rv_heads = Utils.findRequiredViewAsType(source, R.id.rv_heads, "field 'rv_heads'", MaxHeightRecyclerView.class);
    target.groupStatus = Utils.findRequiredViewAsType(source, R.id.groupStatus, "field 'groupStatus'", TextView.class);
    target.network_out = Utils.findRequiredViewAsType(source, R.id.network_out, "field 'network_out'", RelativeLayout.class);
    target.orderDetail = Utils.findRequiredViewAsType(source, R.id.orderDetail, "field 'orderDetail'", LinearLayout.class);
    // From here on, views serve only as click targets. They are kept in this binding's fields, not
    // on the activity, and each id must still be present or construction fails.
    view = Utils.findRequiredView(source, R.id.callHelp, "method 'callHelp'");
    view2131296403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callHelp();
      }
    });
    view = Utils.findRequiredView(source, R.id.reload, "method 'reload'");
    view2131297209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reload();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'goBack'");
    view2131296772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    // ok_cost routes to gotoPay; a layout without this button cannot be bound at all, even if
    // payment is never offered.
    view = Utils.findRequiredView(source, R.id.ok_cost, "method 'gotoPay'");
    view2131297074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_receiver, "method 'receive'");
    view2131296379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.receive();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_refund, "method 'refund'");
    view2131296380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refund();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_copy, "method 'copy'");
    view2131296361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copy();
      }
    });
    // btn_copy and btn_copy_k are separate views with separate handlers, copy and copyk, so
    // removing either id from the layout breaks binding independently.
    view = Utils.findRequiredView(source, R.id.btn_copy_k, "method 'copyk'");
    view2131296362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copyk();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the steps below, so the binding counts as unbound even if a
    // later step throws.
    this.target = null;

    // Nulling the activity's fields lets the view tree be released while the activity object is
    // still reachable. After this, any activity code that reads these fields sees null.
    target.buyMessage = null;
    target.tvBuyName = null;
    target.tvBuyPhone = null;
    target.tvBuyAddress = null;
    target.imgOrderItem = null;
    target.title = null;
    target.orderItemType = null;
    target.orderNum = null;
    target.buyerPayAmount = null;
    target.totalAmount1 = null;
    target.commission = null;
    target.waitCommission = null;
    target.status = null;
    target.totalAmount = null;
    target.expressFee = null;
    target.orderId = null;
    target.gmtCreated = null;
    target.payTime = null;
    target.payType = null;
    target.control = null;
    target.control2 = null;
    target.control22 = null;
    target.control3 = null;
    target.orderDetailDes = null;
    target.cancel_cost = null;
    target.kId = null;
    target.logistics_name = null;
    target.costShow = null;
    target.time_remainder = null;
    target.logistics_title = null;
    target.logistics_time = null;
    target.ll_logistics = null;
    target.assemble = null;
    target.rv_heads = null;
    target.groupStatus = null;
    target.network_out = null;
    target.orderDetail = null;

    // Removing each listener drops the reference that runs from the view, through the anonymous
    // listener, back to the activity; the view reference is then dropped too. All nine fields were
    // set in the constructor, so none of these calls sees null.
    view2131296924.setOnClickListener(null);
    view2131296924 = null;
    view2131296403.setOnClickListener(null);
    view2131296403 = null;
    view2131297209.setOnClickListener(null);
    view2131297209 = null;
    view2131296772.setOnClickListener(null);
    view2131296772 = null;
    view2131297074.setOnClickListener(null);
    view2131297074 = null;
    view2131296379.setOnClickListener(null);
    view2131296379 = null;
    view2131296380.setOnClickListener(null);
    view2131296380 = null;
    view2131296361.setOnClickListener(null);
    view2131296361 = null;
    view2131296362.setOnClickListener(null);
    view2131296362 = null;
  }
}
