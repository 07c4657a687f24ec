/*
 * Binds FindWorkActivity's single PageNavigationView field from the layout and clears it again on
 * unbind. The lookup throws if the view is missing or of another type, and unbind throws if it is
 * called a second time.
 */
package com.evdelix.app.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdelix.app.R;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

public class FindWorkActivity_ViewBinding implements Unbinder {
  private FindWorkActivity target;

  @UiThread
  public FindWorkActivity_ViewBinding(FindWorkActivity target) {
    // The search root defaults to the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindWorkActivity_ViewBinding(FindWorkActivity target, View source) {
    this.target = target;

    target.work_bottom_bar = Utils.findRequiredViewAsType(source, R.id.work_bottom_bar, "field 'work_bottom_bar'", PageNavigationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindWorkActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.work_bottom_bar = null;
  }
}
