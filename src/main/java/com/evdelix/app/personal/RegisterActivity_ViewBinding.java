/*
 * Connects a RegisterActivity to its layout. The phone field and agreement checkbox are assigned
 * to the activity, and the register button is both assigned and wired for clicks. The agreement,
 * statement and policy texts are only wired, and every click is forwarded to clicks. unbind clears
 * the three fields and detaches all four listeners; it can run once, and a second call throws.
 */
package com.evdelix.app.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelix.app.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View btnRegisterView;

  private View tvUnconfirmedView;

  private View tvStatementView;

  private View tvPolicyView;

  /**
   * Searches from the window's decor view, so the activity's content must be set first.
   */
  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has the wrong type; the quoted
    // text labels the member in that failure.
    target.edt_register_phone = Utils.findRequiredViewAsType(source, R.id.edt_register_phone, "field 'edt_register_phone'", EditText.class);
    target.cb_unconfirmed = Utils.findRequiredViewAsType(source, R.id.cb_unconfirmed, "field 'cb_unconfirmed'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btn_register' and method 'clicks'");
    target.btn_register = Utils.castView(view, R.id.btn_register, "field 'btn_register'", Button.class);
    btnRegisterView = view;
    // Debouncing drops a repeat click that arrives before the first has been handled, so a double
    // tap does not start two phone checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    // Views bound only for clicks get no activity field, yet are kept here so unbind can detach
    // them.
    view = Utils.findRequiredView(source, R.id.tv_unconfirmed, "method 'clicks'");
    tvUnconfirmedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_statement, "method 'clicks'");
    tvStatementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_policy, "method 'clicks'");
    tvPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_register_phone = null;
    target.cb_unconfirmed = null;
    target.btn_register = null;

    // Listeners are removed so the views stop holding the activity through them.
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    tvUnconfirmedView.setOnClickListener(null);
    tvUnconfirmedView = null;
    tvStatementView.setOnClickListener(null);
    tvStatementView = null;
    tvPolicyView.setOnClickListener(null);
    tvPolicyView = null;
  }
}
