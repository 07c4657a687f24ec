/*
 * Wires GoodTypeActivity's tab layout and view pager fields to their views, and sends taps on the
 * back view to target.click. unbind reverses both steps by nulling the fields and removing the
 * listener. The one-argument constructor starts its lookups at the decor view, so it can only
 * succeed after the activity's layout has been set.
 */
package com.evdelix.app.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelix.app.R;

/**
 * Binds the category tabs, the pager and the back button of GoodTypeActivity.
 */
public class GoodTypeActivity_ViewBinding implements Unbinder {
  private GoodTypeActivity target;

  /**
   * Kept so that unbind can detach the click listener from the same view it was set on.
   */
  private View ivBackView;

  @UiThread
  public GoodTypeActivity_ViewBinding(GoodTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodTypeActivity_ViewBinding(final GoodTypeActivity target, View source) {
    this.target = target;

    View view;
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
    ivBackView = view;
    // A debounced listener, so rapid repeated taps do not call click again and again. The view
    // passed on is the tapped back view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_layout = null;
    target.vp = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
