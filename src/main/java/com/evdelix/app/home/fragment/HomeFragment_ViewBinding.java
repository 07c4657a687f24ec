/*
 * Binds the views of a HomeFragment layout into its fields and connects four of them to click
 * handlers: scrolling to the top, choosing a county, scanning, and messages. For each clickable
 * view, one lookup both fills the fragment field (through a typed cast) and receives the listener,
 * and the view is also stored here so unbind can detach that listener. unbind runs once; it nulls
 * the nine fragment fields and then removes and forgets the four listeners.
 */
package com.evdelix.app.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelix.app.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind clears it, and a cleared target marks the binding as finished.
   */
  private HomeFragment target;

  /**
   * Copies of the clickable views, kept because unbind must remove their listeners.
   */
  private View scollTopView;
  private View linearCountyView;
  private View homeZingScanView;
  private View unreadMsgView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // An untyped lookup is followed by castView, so the same view serves as both the typed field
    // and the click target; the cast throws if the layout's view has a different type.
    view = Utils.findRequiredView(source, R.id.scoll_top, "field 'scoll_top' and method 'scollTop'");
    target.scoll_top = Utils.castView(view, R.id.scoll_top, "field 'scoll_top'", ImageView.class);
    scollTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no argument, because each clickable view here has its own method;
        // rapid repeat clicks are dropped by the debouncing listener.
        target.scollTop();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.home_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tv_county = Utils.findRequiredViewAsType(source, R.id.tv_county, "field 'tv_county'", TextView.class);
    target.tv_temp = Utils.findRequiredViewAsType(source, R.id.tv_temp, "field 'tv_temp'", TextView.class);
    target.tv_weather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'tv_weather'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_county, "field 'linear_county' and method 'getCounty'");
    target.linear_county = Utils.castView(view, R.id.linear_county, "field 'linear_county'", LinearLayout.class);
    linearCountyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCounty();
      }
    });
    // A plain field with no click binding uses the combined find-and-cast call.
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.home_zing_scan, "field 'home_zing_scan' and method 'zXing'");
    target.home_zing_scan = Utils.castView(view, R.id.home_zing_scan, "field 'home_zing_scan'", LinearLayout.class);
    homeZingScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zXing();
      }
    });
    view = Utils.findRequiredView(source, R.id.unread_msg, "field 'unread_msg' and method 'message'");
    target.unread_msg = Utils.castView(view, R.id.unread_msg, "field 'unread_msg'", LinearLayout.class);
    unreadMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A repeated unbind throws, since the target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scoll_top = null;
    target.recyclerView = null;
    target.tv_county = null;
    target.tv_temp = null;
    target.tv_weather = null;
    target.linear_county = null;
    target.swipeLayout = null;
    target.home_zing_scan = null;
    target.unread_msg = null;

    // Listeners capture the fragment, so they are detached from the views before the references
    // are dropped.
    scollTopView.setOnClickListener(null);
    scollTopView = null;
    linearCountyView.setOnClickListener(null);
    linearCountyView = null;
    homeZingScanView.setOnClickListener(null);
    homeZingScanView = null;
    unreadMsgView.setOnClickListener(null);
    unreadMsgView = null;
  }
}
