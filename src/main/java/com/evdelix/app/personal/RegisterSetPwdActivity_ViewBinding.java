/*
 * Connects a RegisterSetPwdActivity to its layout. Both password fields and the register button
 * are assigned to the activity, and clicks on the button and the back image go to setPwdClicks.
 * unbind clears the fields and detaches both listeners, and it throws if called a second time.
 */
package com.evdelix.app.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelix.app.R;

public class RegisterSetPwdActivity_ViewBinding implements Unbinder {
  private RegisterSetPwdActivity target;

  private View btnRegisterView;

  private View imgBackView;

  /**
   * Searches from the window's decor view, so the content view must already be set.
   */
  @UiThread
  public RegisterSetPwdActivity_ViewBinding(RegisterSetPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterSetPwdActivity_ViewBinding(final RegisterSetPwdActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has the wrong type; the quoted
    // text names the member in the error.
    target.edt_set_pwd = Utils.findRequiredViewAsType(source, R.id.edt_set_pwd, "field 'edt_set_pwd'", EditText.class);
    target.edt_confirm_pwd = Utils.findRequiredViewAsType(source, R.id.edt_confirm_pwd, "field 'edt_confirm_pwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btn_register' and method 'setPwdClicks'");
    target.btn_register = Utils.castView(view, R.id.btn_register, "field 'btn_register'", Button.class);
    btnRegisterView = view;
    // Debouncing drops a repeat click that arrives before the first is handled, so a double tap
    // sends one registration request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setPwdClicks(p0);
      }
    });
    // The back image has no field; only its listener is wired, and the view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'setPwdClicks'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setPwdClicks(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterSetPwdActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_set_pwd = null;
    target.edt_confirm_pwd = null;
    target.btn_register = null;

    // Listeners are detached so the views no longer hold the activity through them.
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
