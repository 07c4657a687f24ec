/*
 * Connects ServiceManagerActivity to its layout. It assigns the list, the swipe layout and the two
 * notice views, wires the back view to onBack and the reload view to onClick, and keeps both
 * clicked views so unbind can clear them.
 */
package com.evdelix.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelix.app.R;

public class ServiceManagerActivity_ViewBinding implements Unbinder {
  private ServiceManagerActivity target;

  private View view2131296772;

  private View view2131297209;

  @UiThread
  public ServiceManagerActivity_ViewBinding(ServiceManagerActivity target) {
    // Without an explicit root, views are found in the activity window's decor view, so the layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceManagerActivity_ViewBinding(final ServiceManagerActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is missing or the view
    // has another type.
    target.service_list = Utils.findRequiredViewAsType(source, R.id.service_list, "field 'service_list'", RecyclerView.class);
    target.no_order = Utils.findRequiredViewAsType(source, R.id.no_order, "field 'no_order'", RelativeLayout.class);
    target.network_out = Utils.findRequiredViewAsType(source, R.id.network_out, "field 'network_out'", RelativeLayout.class);
    target.serviceSwipe = Utils.findRequiredViewAsType(source, R.id.serviceSwipe, "field 'serviceSwipe'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    view2131296772 = view;
    // The debouncing listener lets a rapid double tap reach onBack only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.reload, "method 'onClick'");
    view2131297209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceManagerActivity target = this.target;
    // Calling unbind twice throws, since the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.service_list = null;
    target.no_order = null;
    target.network_out = null;
    target.serviceSwipe = null;

    // Detaching the listeners keeps the back and reload views from calling into the activity after
    // unbinding.
    view2131296772.setOnClickListener(null);
    view2131296772 = null;
    view2131297209.setOnClickListener(null);
    view2131297209 = null;
  }
}
