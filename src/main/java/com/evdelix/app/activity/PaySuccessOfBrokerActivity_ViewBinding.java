/*
 * Routes taps on the back icon and on the personal-center button of PaySuccessOfBrokerActivity to
 * its single onClick; no fields are bound. unbind detaches both listeners and may run only once.
 */
package com.evdelix.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelix.app.R;

/**
 * Binds the views and click handlers of PaySuccessOfBrokerActivity (written by hand in the generated form).
 */
public class PaySuccessOfBrokerActivity_ViewBinding implements Unbinder {
  private PaySuccessOfBrokerActivity target;

  private View viewIvBack;
  private View viewGotoPersonalCenter;

  @UiThread
  public PaySuccessOfBrokerActivity_ViewBinding(PaySuccessOfBrokerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySuccessOfBrokerActivity_ViewBinding(final PaySuccessOfBrokerActivity target, View source) {
    this.target = target;

    View view;
    // The text "method 'onClick'" appears only in the error raised when the id is not in the
    // layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // One handler serves both views, so onClick has to switch on the id of p0.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goto_personal_center, "method 'onClick'");
    viewGotoPersonalCenter = view;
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
    PaySuccessOfBrokerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // Detaching the listeners is all unbind has to undo, since no target fields were set.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewGotoPersonalCenter.setOnClickListener(null);
    viewGotoPersonalCenter = null;
  }
}
