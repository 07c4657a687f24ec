/*
 * ButterKnife view binding for NewFirstFragmentB. The constructor looks up each annotated view in
 * the inflated layout and assigns it to the fragment's fields. It also sets click listeners on the
 * city, search and news views, and all three forward to titleClicks. unbind undoes this by nulling
 * the fields and removing the three listeners, and it may run only once for each binding.
 */
package com.evdelix.app.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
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

public class NewFirstFragmentB_ViewBinding implements Unbinder {
  private NewFirstFragmentB target;

  /**
   * These three fields keep the views that got click listeners, so unbind can remove those
   * listeners later.
   */
  private View view2131296893;

  private View view2131296964;

  private View view2131296933;

  @UiThread
  public NewFirstFragmentB_ViewBinding(final NewFirstFragmentB target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is not in source; the text names the field and method for
    // that error message.
    view = Utils.findRequiredView(source, R.id.ll_city, "field 'll_city' and method 'titleClicks'");
    target.ll_city = Utils.castView(view, R.id.ll_city, "field 'll_city'", LinearLayout.class);
    view2131296893 = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a quick double
    // tap starts only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.titleClicks(p0);
      }
    });
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.rl_search = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rl_search'", Toolbar.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coord_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.banner_view = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'banner_view'", Banner.class);
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.ctl_bar = Utils.findRequiredViewAsType(source, R.id.ctl_bar, "field 'ctl_bar'", CollapsingToolbarLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.iv_more = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'iv_more'", ImageView.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", TextBannerView.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'titleClicks'");
    view2131296964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.titleClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_news, "method 'titleClicks'");
    view2131296933 = view;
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
    NewFirstFragmentB target = this.target;
    // target is cleared first, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_city = null;
    target.tv_city = null;
    target.rl_search = null;
    target.coordinatorLayout = null;
    target.banner_view = null;
    target.tab_layout = null;
    target.vp = null;
    target.ctl_bar = null;
    target.appbar = null;
    target.iv_more = null;
    target.marqueeView = null;

    // Removing the listeners means the views no longer hold references back to the fragment.
    view2131296893.setOnClickListener(null);
    view2131296893 = null;
    view2131296964.setOnClickListener(null);
    view2131296964 = null;
    view2131296933.setOnClickListener(null);
    view2131296933 = null;
  }
}
