/*
 * Binds NewFirstFragmentC's annotated views by id into its fields and sends clicks on the city,
 * search and news rows to titleClicks. unbind later clears those fields and removes the listeners.
 * Search and news have listeners but no fields, so their views are kept here only so unbind can
 * detach them.
 */
package com.evdelix.app.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelix.app.R;
import com.superluo.textbannerlibrary.TextBannerView;
import com.youth.banner.Banner;

public class NewFirstFragmentC_ViewBinding implements Unbinder {
  private NewFirstFragmentC target;

  private View llCityView;

  private View llSearchView;

  private View llNewsView;

  @UiThread
  public NewFirstFragmentC_ViewBinding(final NewFirstFragmentC target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the description string is
    // used only in that error message.
    view = Utils.findRequiredView(source, R.id.ll_city, "field 'll_city' and method 'titleClicks'");
    target.ll_city = Utils.castView(view, R.id.ll_city, "field 'll_city'", LinearLayout.class);
    llCityView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a double tap starts one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.titleClicks(p0);
      }
    });
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.rl_search = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rl_search'", Toolbar.class);
    target.banner_view = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'banner_view'", Banner.class);
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.iv_more = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'iv_more'", ImageView.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", TextBannerView.class);
    // ll_search and ll_news are bound only for clicks and are never stored on the target.
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'titleClicks'");
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.titleClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_news, "method 'titleClicks'");
    llNewsView = view;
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
    NewFirstFragmentC target = this.target;
    // A second call to unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_city = null;
    target.tv_city = null;
    target.rl_search = null;
    target.banner_view = null;
    target.tab_layout = null;
    target.vp = null;
    target.iv_more = null;
    target.appbar = null;
    target.marqueeView = null;

    // Removing the listeners stops the rows from calling into a fragment whose views are gone.
    llCityView.setOnClickListener(null);
    llCityView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    llNewsView.setOnClickListener(null);
    llNewsView = null;
  }
}
