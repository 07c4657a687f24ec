/*
 * Links FindMateDetailActivity's fields to views found under a root view and sends clicks on the
 * follow, back and more views to its cliks method. The one-argument constructor uses the activity
 * window's decor view as that root. Every lookup is required, so a missing id or a wrong view type
 * fails during binding. unbind clears every field and listener once and rejects a second call.
 */
package com.evdelix.app.find_mate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelix.app.R;
import com.youth.banner.Banner;

public class FindMateDetailActivity_ViewBinding implements Unbinder {
  private FindMateDetailActivity target;

  /**
   * Holds the follow view so unbind can detach its listener. The next two fields hold the more
   * view and the back view.
   */
  private View view2131296701;

  private View view2131296717;

  private View view2131296831;

  @UiThread
  public FindMateDetailActivity_ViewBinding(FindMateDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindMateDetailActivity_ViewBinding(final FindMateDetailActivity target, View source) {
    this.target = target;

    View view;
    target.find_mate_tabs = Utils.findRequiredViewAsType(source, R.id.find_mate_tabs, "field 'find_mate_tabs'", TabLayout.class);
    target.find_mate_vp = Utils.findRequiredViewAsType(source, R.id.find_mate_vp, "field 'find_mate_vp'", ViewPager.class);
    target.find_mate_banner = Utils.findRequiredViewAsType(source, R.id.find_mate_banner, "field 'find_mate_banner'", Banner.class);
    target.tv_commentNum = Utils.findRequiredViewAsType(source, R.id.tv_commentNum, "field 'tv_commentNum'", TextView.class);
    // img_follow is both a field and a click source, so it is found once, cast for the field and
    // kept for unbinding.
    view = Utils.findRequiredView(source, R.id.img_follow, "field 'img_follow' and method 'cliks'");
    target.img_follow = Utils.castView(view, R.id.img_follow, "field 'img_follow'", ImageView.class);
    view2131296701 = view;
    // The debouncing listener ignores further taps until the first one has been handled, then
    // calls cliks with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cliks(p0);
      }
    });
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'cliks'");
    view2131296831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cliks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_more, "method 'cliks'");
    view2131296717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cliks(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindMateDetailActivity target = this.target;
    // A second unbind fails at once rather than working on references that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.find_mate_tabs = null;
    target.find_mate_vp = null;
    target.find_mate_banner = null;
    target.tv_commentNum = null;
    target.img_follow = null;
    target.rl_title = null;
    target.ll_parent = null;

    // Listeners are removed before the references are dropped, so these views no longer call back
    // into the activity.
    view2131296701.setOnClickListener(null);
    view2131296701 = null;
    view2131296831.setOnClickListener(null);
    view2131296831 = null;
    view2131296717.setOnClickListener(null);
    view2131296717 = null;
  }
}
