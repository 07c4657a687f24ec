/*
 * Connects ForgetPwdActivity to its layout through ButterKnife. It looks up the phone field and
 * the next button by id and routes clicks on next, back and register to forgetPwdClicks. Each view
 * given a listener is kept in a field, so unbind can detach it and drop every reference to the
 * activity.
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

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  private View btnNextView;
  private View imgBackView;
  private View tvRegisterView;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the layout lacks the id or the
    // view has another type, rather than leaving a null field.
    target.edt_forget_phone = Utils.findRequiredViewAsType(source, R.id.edt_forget_phone, "field 'edt_forget_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'forgetPwdClicks'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
    btnNextView = view;
    // DebouncingOnClickListener ignores a click that follows too closely on an earlier one, so a
    // quick double tap reaches forgetPwdClicks once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetPwdClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'forgetPwdClicks'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetPwdClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'forgetPwdClicks'");
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetPwdClicks(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_forget_phone = null;
    target.btn_next = null;

    // Removing the listeners drops the anonymous classes' hold on the activity through target.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
  }
}
