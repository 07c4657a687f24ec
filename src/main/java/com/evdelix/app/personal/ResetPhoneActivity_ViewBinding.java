/*
 * Connects ResetPhoneActivity's annotated fields to views found by id under the activity's decor
 * view or a given root. It routes clicks on the code and submit buttons to getCode and
 * setCarry_out. unbind clears those fields and listeners and can succeed only once per binding.
 */
package com.evdelix.app.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelix.app.R;

public class ResetPhoneActivity_ViewBinding implements Unbinder {
  private ResetPhoneActivity target;

  private View resetCodeBtnView;

  private View carryOutView;

  @UiThread
  public ResetPhoneActivity_ViewBinding(ResetPhoneActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPhoneActivity_ViewBinding(final ResetPhoneActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the view is missing or has the wrong type; the string names the field
    // in that error.
    target.reset_phone = Utils.findRequiredViewAsType(source, R.id.reset_phone, "field 'reset_phone'", EditText.class);
    target.reset_et_code = Utils.findRequiredViewAsType(source, R.id.reset_et_code, "field 'reset_et_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.reset_code_btn, "field 'reset_code_btn' and method 'getCode'");
    target.reset_code_btn = Utils.castView(view, R.id.reset_code_btn, "field 'reset_code_btn'", Button.class);
    // The view is kept so that unbind can remove its listener.
    resetCodeBtnView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs its next posted
    // task, so a fast double tap reaches getCode once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.carry_out, "field 'carry_out' and method 'setCarry_out'");
    target.carry_out = Utils.castView(view, R.id.carry_out, "field 'carry_out'", Button.class);
    carryOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setCarry_out();
      }
    });
    target.reset_relative = Utils.findRequiredViewAsType(source, R.id.reset_relative, "field 'reset_relative'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPhoneActivity target = this.target;
    // A second call throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reset_phone = null;
    target.reset_et_code = null;
    target.reset_code_btn = null;
    target.carry_out = null;
    target.reset_relative = null;

    // Removing the listeners stops the views from holding references back to the activity.
    resetCodeBtnView.setOnClickListener(null);
    resetCodeBtnView = null;
    carryOutView.setOnClickListener(null);
    carryOutView = null;
  }
}
