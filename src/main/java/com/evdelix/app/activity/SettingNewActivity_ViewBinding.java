/*
 * Connects SettingNewActivity to its layout. The app_version and tv_cache labels go into the
 * activity's fields. Four clickable views (iv_back, account_safe, relative_clear, exit) share one
 * handler, target.onClick, which receives the tapped view so it can tell them apart. unbind nulls
 * the fields and detaches all four listeners, and it works only once.
 */
package com.evdelix.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelix.app.R;

/**
 * Binds the views and click handlers of SettingNewActivity (written by hand in the generated form).
 */
public class SettingNewActivity_ViewBinding implements Unbinder {
  private SettingNewActivity target;

  /**
   * One field per clickable view, each needed only so unbind can remove that view's listener.
   */
  private View viewIvBack;
  private View viewAccountSafe;
  private View viewRelativeClear;
  private View viewExit;

  @UiThread
  public SettingNewActivity_ViewBinding(SettingNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingNewActivity_ViewBinding(final SettingNewActivity target, View source) {
    this.target = target;

    // Reused for each of the four lookups below; the per-id fields keep the references after this
    // local is overwritten.
    View view;
    target.app_version = Utils.findRequiredViewAsType(source, R.id.app_version, "field 'app_version'", TextView.class);
    target.tv_cache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tv_cache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the single-button bindings, the clicked view p0 is forwarded, so one onClick
        // serves all four ids.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_safe, "method 'onClick'");
    viewAccountSafe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_clear, "method 'onClick'");
    viewRelativeClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exit, "method 'onClick'");
    viewExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.app_version = null;
    target.tv_cache = null;

    // Each listener is removed before its field is nulled; the order among the four views does not
    // matter.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewAccountSafe.setOnClickListener(null);
    viewAccountSafe = null;
    viewRelativeClear.setOnClickListener(null);
    viewRelativeClear = null;
    viewExit.setOnClickListener(null);
    viewExit = null;
  }
}
