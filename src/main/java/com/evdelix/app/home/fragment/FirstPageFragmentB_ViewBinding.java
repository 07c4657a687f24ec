/*
 * Puts the views of a FirstPageFragmentB layout into that fragment's fields and sends clicks on
 * the city and search title areas to its titleClicks method. The constructor looks up each view by
 * id under the given root and writes it straight into the target, so the target's fields must be
 * reachable from this package and the layout must contain every id used. unbind is meant to run
 * once after construction; it clears the fields and the two click listeners so the fragment no
 * longer points into the old view tree.
 */
package com.evdelix.app.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelix.app.R;
import com.evdelix.app.view.HoverScrollView;
import com.evdelix.app.view.UPMarqueeView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.youth.banner.Banner;

public class FirstPageFragmentB_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private FirstPageFragmentB target;

  /**
   * Clickable title views kept only so unbind can detach their listeners, since the fragment has
   * no fields for them.
   */
  private View llCityView;
  private View llSearchView;

  @UiThread
  public FirstPageFragmentB_ViewBinding(final FirstPageFragmentB target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type, and the
    // quoted field name appears in that error.
    target.hoverScrollView = Utils.findRequiredViewAsType(source, R.id.hover_view, "field 'hoverScrollView'", HoverScrollView.class);
    target.tabLayout_top = Utils.findRequiredViewAsType(source, R.id.tab_layout_top, "field 'tabLayout_top'", TabLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'barLayout'", AppBarLayout.class);
    target.upMarqueeView = Utils.findRequiredViewAsType(source, R.id.up_marquee_view, "field 'upMarqueeView'", UPMarqueeView.class);
    target.banner_view = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'banner_view'", Banner.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", TwinklingRefreshLayout.class);
    target.tv_tos = Utils.findRequiredViewAsType(source, R.id.tv_tos, "field 'tv_tos'", TextView.class);
    target.img_nodata = Utils.findRequiredViewAsType(source, R.id.img_nodata, "field 'img_nodata'", ImageView.class);
    target.rl_recycler = Utils.findRequiredViewAsType(source, R.id.rl_recycler, "field 'rl_recycler'", RelativeLayout.class);
    target.ll_error = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'll_error'", LinearLayout.class);
    // One local is reused for both click targets; its value is copied into the matching field
    // before being reassigned.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_city, "method 'titleClicks'");
    llCityView = view;
    // Both title areas call the same titleClicks with the clicked view p0, so the handler has to
    // tell them apart from that view; the debouncing listener drops a click that arrives while an
    // earlier one is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.titleClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'titleClicks'");
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.titleClicks(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstPageFragmentB target = this.target;
    // Calling unbind twice throws, because the first call has already cleared the target
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the fragment stops holding views from a layout that may already be
    // gone.
    target.hoverScrollView = null;
    target.tabLayout_top = null;
    target.tabLayout = null;
    target.barLayout = null;
    target.upMarqueeView = null;
    target.banner_view = null;
    target.tv_city = null;
    target.coordinator = null;
    target.recycler_view = null;
    target.refreshView = null;
    target.tv_tos = null;
    target.img_nodata = null;
    target.rl_recycler = null;
    target.ll_error = null;

    // Each anonymous listener captures the target, so it is removed before the view references are
    // dropped; otherwise the views would keep the fragment reachable.
    llCityView.setOnClickListener(null);
    llCityView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
  }
}
