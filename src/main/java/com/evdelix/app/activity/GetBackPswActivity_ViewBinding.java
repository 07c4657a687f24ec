/*
 * Connects GetBackPswActivity to its layout: it looks up the two text fields, both buttons and the
 * phone row, and binds clicks on the code button to checkCode and on the next-step button to
 * nextStep. The clickable views are also kept here so unbind can remove their listeners, and
 * unbind may run only once.
 */
package com.evdelix.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelix.app.R;

public class GetBackPswActivity_ViewBinding implements Unbinder {
  private GetBackPswActivity target;

  private View view2131296608;

  private View view2131296610;

  @UiThread
  public GetBackPswActivity_ViewBinding(GetBackPswActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetBackPswActivity_ViewBinding(final GetBackPswActivity target, View source) {
    this.target = target;

    View view;
    target.getback_phone = Utils.findRequiredViewAsType(source, R.id.getback_phone, "field 'getback_phone'", EditText.class);
    target.getback_code_et = Utils.findRequiredViewAsType(source, R.id.getback_code_et, "field 'getback_code_et'", EditText.class);
    // Fetched once as a plain View, then used both as the field, after castView checks that it is
    // a Button, and as the click source.
    view = Utils.findRequiredView(source, R.id.getback_code_btn, "field 'getback_code_btn' and method 'checkCode'");
    target.getback_code_btn = Utils.castView(view, R.id.getback_code_btn, "field 'getback_code_btn'", Button.class);
    view2131296608 = view;
    // Debounced: taps arriving before the main thread re-enables clicks are dropped, so one quick
    // double tap calls checkCode once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.getback_next_step, "field 'getback_next_step' and method 'nextStep'");
    target.getback_next_step = Utils.castView(view, R.id.getback_next_step, "field 'getback_next_step'", Button.class);
    view2131296610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextStep();
      }
    });
    target.linear_phone = Utils.findRequiredViewAsType(source, R.id.linear_phone, "field 'linear_phone'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetBackPswActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a second unbind throws IllegalStateException instead of failing on the
    // already-nulled listener views.
    this.target = null;

    target.getback_phone = null;
    target.getback_code_et = null;
    target.getback_code_btn = null;
    target.getback_next_step = null;
    target.linear_phone = null;

    view2131296608.setOnClickListener(null);
    view2131296608 = null;
    view2131296610.setOnClickListener(null);
    view2131296610 = null;
  }
}
