/*
 * Binds the views of a FirstPageFragmentC layout into that fragment's fields and wires the city
 * and search title areas to its titleClicks method. Construction does all lookups at once against
 * the supplied root view, writing each result directly into the target, and every id listed must
 * exist in that layout. unbind undoes this once: it nulls each bound field, then detaches and
 * forgets the two click listeners.
 */
package com.evdelix.app.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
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

public class FirstPageFragmentC_ViewBinding implements Unbinder {
  /**
   * Fragment being populated; cleared by unbind so a later call can be rejected.
   */
  private FirstPageFragmentC target;

  /**
   * Kept solely for unbind, which must remove the listeners set on these title views.
   */
  private View llCityView;
  private View llSearchView;

  @UiThread
  public FirstPageFragmentC_ViewBinding(final FirstPageFragmentC target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes the lookup throw, naming the quoted field.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.tabLayout_top = Utils.findRequiredViewAsType(source, R.id.tab_layout_top, "field 'tabLayout_top'", TabLayout.class);
    target.upMarqueeView = Utils.findRequiredViewAsType(source, R.id.up_marquee_view, "field 'upMarqueeView'", UPMarqueeView.class);
    target.banner_view = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'banner_view'", Banner.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", TwinklingRefreshLayout.class);
    target.hoverScrollView = Utils.findRequiredViewAsType(source, R.id.hover_view, "field 'hoverScrollView'", HoverScrollView.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'barLayout'", AppBarLayout.class);
    target.tv_tos = Utils.findRequiredViewAsType(source, R.id.tv_tos, "field 'tv_tos'", TextView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.img_nodata = Utils.findRequiredViewAsType(source, R.id.img_nodata, "field 'img_nodata'", ImageView.class);
    target.rl_recycler = Utils.findRequiredViewAsType(source, R.id.rl_recycler, "field 'rl_recycler'", RelativeLayout.class);
    target.ll_error = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'll_error'", LinearLayout.class);
    View view;
    // The view found here is both stored in llCityView and given the click listener, because the
    // fragment has no field of its own for it.
    view = Utils.findRequiredView(source, R.id.ll_city, "method 'titleClicks'");
    llCityView = view;
    // titleClicks receives the clicked view, so one handler serves both city and search; rapid
    // repeat clicks are filtered by the debouncing listener.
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
    FirstPageFragmentC target = this.target;
    // A second unbind fails loudly rather than repeating the cleanup on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the fragment release views from a destroyed layout.
    target.tabLayout = null;
    target.tabLayout_top = null;
    target.upMarqueeView = null;
    target.banner_view = null;
    target.recycler_view = null;
    target.refreshView = null;
    target.hoverScrollView = null;
    target.barLayout = null;
    target.tv_tos = null;
    target.tv_city = null;
    target.img_nodata = null;
    target.rl_recycler = null;
    target.ll_error = null;

    // Listeners hold the target, so they are detached from the views before those views are
    // forgotten.
    llCityView.setOnClickListener(null);
    llCityView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
  }
}
