/*
 * Binds HomeGoodsFragmentC's goods list, swipe refresh layout, empty-data layout and network-error
 * layout. It makes the network-error layout itself clickable, so a tap on it calls onClick. unbind
 * nulls the four fields and removes that listener; calling unbind twice throws.
 */
package com.evdelix.app.home.fragment;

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

/**
 * Binds the goods list, refresh layout, empty view and network-error view of HomeGoodsFragmentC; the
 * network-error view retries on click.
 */
public class HomeGoodsFragmentC_ViewBinding implements Unbinder {
  private HomeGoodsFragmentC target;

  /**
   * The same view as target.network_out, kept here so unbind can still clear its listener after
   * that field is nulled.
   */
  private View networkOutView;

  @UiThread
  public HomeGoodsFragmentC_ViewBinding(final HomeGoodsFragmentC target, View source) {
    this.target = target;

    View view;
    target.rv_goods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rv_goods'", RecyclerView.class);
    target.swipe_refresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipe_refresh'", SwipeRefreshLayout.class);
    target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", RelativeLayout.class);
    // The network-error view is both a field and a click source. It is looked up once, cast to
    // RelativeLayout for the field, and kept as a plain View for the listener.
    view = Utils.findRequiredView(source, R.id.network_out, "field 'network_out' and method 'onClick'");
    target.network_out = Utils.castView(view, R.id.network_out, "field 'network_out'", RelativeLayout.class);
    networkOutView = view;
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
    HomeGoodsFragmentC target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_goods = null;
    target.swipe_refresh = null;
    target.no_data = null;
    target.network_out = null;

    networkOutView.setOnClickListener(null);
    networkOutView = null;
  }
}
