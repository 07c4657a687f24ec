/*
 * Connects OrderListActivity's annotated view fields and click methods to the views found under a
 * root view, and later undoes the connection. The constructor looks up each required id, casts it
 * to the field's type where needed, and gives every clickable view a DebouncingOnClickListener
 * that calls the matching activity method. Those clickable views are also kept in private fields
 * so that unbind can detach their listeners. unbind works once; a second call throws
 * IllegalStateException because target has already been cleared.
 */
package com.evdelix.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelix.app.R;

public class OrderListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind, so its null value also marks the binding as already undone.
   */
  private OrderListActivity target;

  /**
   * Held only so unbind can remove their listeners; the reload, back and search views have no
   * field on the activity.
   */
  private View llOrderAllView;
  private View llOrderToBePaidView;
  private View llOrderToBeDeliveredView;
  private View llOrderToBeReceiptedView;
  private View llOrderAfterSaleServiceView;
  private View reloadView;
  private View backView;
  private View searchView;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set or the
   * required lookups fail.
   */
  @UiThread
  public OrderListActivity_ViewBinding(OrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderListActivity_ViewBinding(final OrderListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the id is missing or the view is
    // not of the given class.
    target.swipeOrderRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_order_refresh, "field 'swipeOrderRefresh'", SwipeRefreshLayout.class);
    target.orderRecycle = Utils.findRequiredViewAsType(source, R.id.order_recycle, "field 'orderRecycle'", RecyclerView.class);
    // The description names both the field and the click method, so a failure message points to
    // both.
    view = Utils.findRequiredView(source, R.id.ll_order_all, "field 'll_order_all' and method 'getOrderAll'");
    target.ll_order_all = Utils.castView(view, R.id.ll_order_all, "field 'll_order_all'", LinearLayout.class);
    llOrderAllView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap on a tab starts one
    // refresh rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getOrderAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_toBePaid, "field 'll_order_toBePaid' and method 'getOrderToBePaid'");
    target.ll_order_toBePaid = Utils.castView(view, R.id.ll_order_toBePaid, "field 'll_order_toBePaid'", LinearLayout.class);
    llOrderToBePaidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getOrderToBePaid();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_toBeDelivered, "field 'll_order_toBeDelivered' and method 'getOrderToBeDelivered'");
    target.ll_order_toBeDelivered = Utils.castView(view, R.id.ll_order_toBeDelivered, "field 'll_order_toBeDelivered'", LinearLayout.class);
    llOrderToBeDeliveredView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getOrderToBeDelivered();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_toBeReceipted, "field 'll_order_toBeReceipted' and method 'getOrderToBeReceived'");
    target.ll_order_toBeReceipted = Utils.castView(view, R.id.ll_order_toBeReceipted, "field 'll_order_toBeReceipted'", LinearLayout.class);
    llOrderToBeReceiptedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getOrderToBeReceived();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_after_sale_service, "field 'll_order_after_sale_service' and method 'getOrderAfterSaleService'");
    target.ll_order_after_sale_service = Utils.castView(view, R.id.ll_order_after_sale_service, "field 'll_order_after_sale_service'", LinearLayout.class);
    llOrderAfterSaleServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getOrderAfterSaleService();
      }
    });
    // The underline views are stored as plain View, so no cast is made.
    target.v_order_all = Utils.findRequiredView(source, R.id.v_order_all, "field 'v_order_all'");
    target.v_order_toBePaid = Utils.findRequiredView(source, R.id.v_order_toBePaid, "field 'v_order_toBePaid'");
    target.v_order_toBeDelivered = Utils.findRequiredView(source, R.id.v_order_toBeDelivered, "field 'v_order_toBeDelivered'");
    target.v_order_toBeReceipted = Utils.findRequiredView(source, R.id.v_order_toBeReceipted, "field 'v_order_toBeReceipted'");
    target.v_order_after_sale_service = Utils.findRequiredView(source, R.id.v_order_after_sale_service, "field 'v_order_after_sale_service'");
    target.no_order = Utils.findRequiredViewAsType(source, R.id.no_order, "field 'no_order'", RelativeLayout.class);
    target.network_out = Utils.findRequiredViewAsType(source, R.id.network_out, "field 'network_out'", RelativeLayout.class);
    // These three views are bound only for their click methods and are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.reload, "method 'reload'");
    reloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reload();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'goBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'doSearch'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSearch();
      }
    });
  }

  /**
   * Clears target first, then each activity field, then detaches every listener; the anonymous
   * listeners reference target, so a view left with its listener would keep the activity
   * reachable.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeOrderRefresh = null;
    target.orderRecycle = null;
    target.ll_order_all = null;
    target.ll_order_toBePaid = null;
    target.ll_order_toBeDelivered = null;
    target.ll_order_toBeReceipted = null;
    target.ll_order_after_sale_service = null;
    target.v_order_all = null;
    target.v_order_toBePaid = null;
    target.v_order_toBeDelivered = null;
    target.v_order_toBeReceipted = null;
    target.v_order_after_sale_service = null;
    target.no_order = null;
    target.network_out = null;

    // Every view held here got a listener in the constructor, so each one is detached and dropped
    // in turn.
    llOrderAllView.setOnClickListener(null);
    llOrderAllView = null;
    llOrderToBePaidView.setOnClickListener(null);
    llOrderToBePaidView = null;
    llOrderToBeDeliveredView.setOnClickListener(null);
    llOrderToBeDeliveredView = null;
    llOrderToBeReceiptedView.setOnClickListener(null);
    llOrderToBeReceiptedView = null;
    llOrderAfterSaleServiceView.setOnClickListener(null);
    llOrderAfterSaleServiceView = null;
    reloadView.setOnClickListener(null);
    reloadView = null;
    backView.setOnClickListener(null);
    backView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
