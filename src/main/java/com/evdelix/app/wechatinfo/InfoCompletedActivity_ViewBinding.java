/*
 * Connects InfoCompletedActivity to its layout by looking up each view by id, type-checking it,
 * and storing it in the activity's matching field. The three buttons also receive debounced click
 * listeners that call getCode, otherLogin and nextStep. The constructor must run before the
 * activity uses these fields. unbind sets the fields back to null, removes the listeners, and may
 * be called only once.
 */
package com.evdelix.app.wechatinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelix.app.R;

public class InfoCompletedActivity_ViewBinding implements Unbinder {
  private InfoCompletedActivity target;

  private View getCodeView;

  private View otherLoginView;

  private View nextStepView;

  @UiThread
  public InfoCompletedActivity_ViewBinding(InfoCompletedActivity target) {
    // Uses the window's decor view as the root, so every id is looked up within the activity's
    // full view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfoCompletedActivity_ViewBinding(final InfoCompletedActivity target, View source) {
    this.target = target;

    View view;
    target.register_phone = Utils.findRequiredViewAsType(source, R.id.register_phone, "field 'register_phone'", EditText.class);
    target.register_et_code = Utils.findRequiredViewAsType(source, R.id.register_et_code, "field 'register_et_code'", EditText.class);
    target.register_address = Utils.findRequiredViewAsType(source, R.id.register_address, "field 'register_address'", EditText.class);
    target.user_referrals = Utils.findRequiredViewAsType(source, R.id.user_referrals, "field 'user_referrals'", EditText.class);
    // The button view is found once and used for both the field and the click listener; the
    // reference is kept so unbind can remove that listener.
    view = Utils.findRequiredView(source, R.id.register_code_btn, "field 'register_code_btn' and method 'getCode'");
    target.register_code_btn = Utils.castView(view, R.id.register_code_btn, "field 'register_code_btn'", Button.class);
    getCodeView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so getCode does not send duplicate
    // requests from a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.other_login, "field 'other_login' and method 'otherLogin'");
    target.other_login = Utils.castView(view, R.id.other_login, "field 'other_login'", Button.class);
    otherLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.otherLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.next_step, "field 'next_step' and method 'nextStep'");
    target.next_step = Utils.castView(view, R.id.next_step, "field 'next_step'", Button.class);
    nextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextStep();
      }
    });
    target.gj_policy = Utils.findRequiredViewAsType(source, R.id.gj_policy, "field 'gj_policy'", TextView.class);
    target.register_relative = Utils.findRequiredViewAsType(source, R.id.register_relative, "field 'register_relative'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoCompletedActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of failing on the nulled
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.register_phone = null;
    target.register_et_code = null;
    target.register_address = null;
    target.user_referrals = null;
    target.register_code_btn = null;
    target.other_login = null;
    target.next_step = null;
    target.gj_policy = null;
    target.register_relative = null;

    // Removing the listeners stops the anonymous classes from holding the activity after
    // unbinding.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    otherLoginView.setOnClickListener(null);
    otherLoginView = null;
    nextStepView.setOnClickListener(null);
    nextStepView = null;
  }
}
