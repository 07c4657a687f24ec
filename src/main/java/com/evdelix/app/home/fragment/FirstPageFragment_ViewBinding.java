/*
 * Binds FirstPageFragment's goods list, city and search rows, city text, swipe refresh layout and
 * network-error layout from the given root view, and sends taps on the reload view to bfClick.
 * unbind nulls these six fields and removes the reload listener, so the fragment must not use them
 * after unbinding.
 */
package com.evdelix.app.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelix.app.R;

/**
 * Binds the goods list, city and search rows, the network-error view and its reload button of
 * FirstPageFragment.
 */
public class FirstPageFragment_ViewBinding implements Unbinder {
  private FirstPageFragment target;

  /**
   * Held only so that unbind can detach the reload listener; the reload view itself has no field
   * on the fragment.
   */
  private View reloadView;

  @UiThread
  public FirstPageFragment_ViewBinding(final FirstPageFragment target, View source) {
    this.target = target;

    View view;
    target.rv_goods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rv_goods'", RecyclerView.class);
    target.network_out = Utils.findRequiredViewAsType(source, R.id.network_out, "field 'network_out'", RelativeLayout.class);
    target.ll_city = Utils.findRequiredViewAsType(source, R.id.ll_city, "field 'll_city'", LinearLayout.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    target.swipe_refresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipe_refresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.reload, "method 'bfClick'");
    reloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bfClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstPageFragment target = this.target;
    // Guards against a double unbind: the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_goods = null;
    target.network_out = null;
    target.ll_city = null;
    target.tv_city = null;
    target.ll_search = null;
    target.swipe_refresh = null;

    reloadView.setOnClickListener(null);
    reloadView = null;
  }
}
