/*
 * Binds the tv_go_to_login view's debounced click to goToLogin and keeps that view so unbind can
 * remove the listener afterwards.
 */
package com.evdelix.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelix.app.R;

public class GotoLoginActivity_ViewBinding implements Unbinder {
  private GotoLoginActivity target;

  private View view2131297593;

  @UiThread
  public GotoLoginActivity_ViewBinding(GotoLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GotoLoginActivity_ViewBinding(final GotoLoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_go_to_login, "method 'goToLogin'");
    view2131297593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToLogin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Here target is cleared directly rather than through a local copy; a second unbind finds it
    // null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener stops later clicks from reaching the activity.
    view2131297593.setOnClickListener(null);
    view2131297593 = null;
  }
}
