/*
 * Links BindNumActivity's four view fields to views in its layout. It also wires getback_code_btn
 * to checkCode and carry_out_bind to nextStep through debouncing click listeners. It keeps both
 * clicked views so that unbind can remove their listeners when it nulls the fields.
 */
package com.evdelix.app.wechatinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelix.app.R;

public class BindNumActivity_ViewBinding implements Unbinder {
  private BindNumActivity target;

  /**
   * Holds the code button so that unbind can remove its listener; the next field does the same for
   * the bind button.
   */
  private View view2131296608;

  private View view2131296412;

  @UiThread
  public BindNumActivity_ViewBinding(BindNumActivity target) {
    // Searches the activity's decor view when no other root view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindNumActivity_ViewBinding(final BindNumActivity target, View source) {
    this.target = target;

    target.getback_phone = Utils.findRequiredViewAsType(source, R.id.getback_phone, "field 'getback_phone'", EditText.class);
    target.getback_code_et = Utils.findRequiredViewAsType(source, R.id.getback_code_et, "field 'getback_code_et'", EditText.class);
    View view;
    // The view is found first and cast in a separate step because it is both a field and a click
    // target. The descriptive string names both for the error raised when the view is absent.
    view = Utils.findRequiredView(source, R.id.getback_code_btn, "field 'getback_code_btn' and method 'checkCode'");
    target.getback_code_btn = Utils.castView(view, R.id.getback_code_btn, "field 'getback_code_btn'", Button.class);
    view2131296608 = view;
    // DebouncingOnClickListener drops repeated taps that come in quick succession, so a double tap
    // does not send checkCode twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.carry_out_bind, "field 'carry_out_bind' and method 'nextStep'");
    target.carry_out_bind = Utils.castView(view, R.id.carry_out_bind, "field 'carry_out_bind'", Button.class);
    view2131296412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextStep();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindNumActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.getback_phone = null;
    target.getback_code_et = null;
    target.getback_code_btn = null;
    target.carry_out_bind = null;

    // Removing the listeners drops their references to the activity after the fields are cleared.
    view2131296608.setOnClickListener(null);
    view2131296608 = null;
    view2131296412.setOnClickListener(null);
    view2131296412 = null;
  }
}
