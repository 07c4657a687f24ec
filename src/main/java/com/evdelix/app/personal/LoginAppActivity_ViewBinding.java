/*
 * Connects LoginAppActivity's clickable views to its handler methods. The constructor looks up
 * each required view under a root view, keeps it in a field, and attaches a debouncing click
 * listener that calls goback, viewNnconfirmed, viewPolicy or loginCliks. Five views share
 * loginCliks, which switches on the clicked view's id. unbind detaches every listener and drops
 * the references, and it can run only once.
 */
package com.evdelix.app.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelix.app.R;

public class LoginAppActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private LoginAppActivity target;

  private View view2131296772;

  private View view2131297759;

  private View view2131297686;

  private View view2131297631;

  private View view2131297705;

  private View view2131297247;

  private View view2131297246;

  private View view2131297510;

  @UiThread
  public LoginAppActivity_ViewBinding(LoginAppActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginAppActivity_ViewBinding(final LoginAppActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout; the quoted method name appears in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'goback'");
    view2131296772 = view;
    // The debouncing listener suppresses a rapid repeat click, so a double tap calls the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goback();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unconfirmed, "method 'viewNnconfirmed'");
    view2131297759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewNnconfirmed();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_policy, "method 'viewPolicy'");
    view2131297686 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewPolicy();
      }
    });
    // The clicked view is passed on so loginCliks can tell the five shared buttons apart by id.
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'loginCliks'");
    view2131297705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginCliks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_login_wechat, "method 'loginCliks'");
    view2131297247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginCliks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_login_phone, "method 'loginCliks'");
    view2131297246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginCliks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_actnum, "method 'loginCliks'");
    view2131297631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginCliks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'loginCliks'");
    view2131297510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginCliks(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind fails loudly instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops that anonymous class's captured reference to the activity.
    view2131296772.setOnClickListener(null);
    view2131296772 = null;
    view2131297759.setOnClickListener(null);
    view2131297759 = null;
    view2131297686.setOnClickListener(null);
    view2131297686 = null;
    view2131297631.setOnClickListener(null);
    view2131297631 = null;
    view2131297705.setOnClickListener(null);
    view2131297705 = null;
    view2131297247.setOnClickListener(null);
    view2131297247 = null;
    view2131297246.setOnClickListener(null);
    view2131297246 = null;
    view2131297510.setOnClickListener(null);
    view2131297510 = null;
  }
}
