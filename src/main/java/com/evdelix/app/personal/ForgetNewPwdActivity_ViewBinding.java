/*
 * Connects ForgetNewPwdActivity to its layout. It finds the phone label and the password field.
 * For the clear icon, eye icon, save button and back image it sends clicks to the activity's
 * clicks method, which switches on the view id, and it also stores the first three on the
 * activity. The four clicked views are kept so unbind can remove their listeners. unbind clears
 * the activity's fields and throws if it runs a second time.
 */
package com.evdelix.app.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelix.app.R;

public class ForgetNewPwdActivity_ViewBinding implements Unbinder {
  private ForgetNewPwdActivity target;

  private View imgCloseView;
  private View imgEyesView;
  private View btnSavepwdView;
  private View imgBackView;

  @UiThread
  public ForgetNewPwdActivity_ViewBinding(ForgetNewPwdActivity target) {
    // Uses the window's decor view as the root, so the activity must have set its content view
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetNewPwdActivity_ViewBinding(final ForgetNewPwdActivity target, View source) {
    this.target = target;

    // Throws, naming the field, when the id is missing or the view is not a TextView.
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.edt_code = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edt_code'", EditText.class);
    View view;
    // One lookup serves both the field and the click handler, so the message names both.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'img_close' and method 'clicks'");
    target.img_close = Utils.castView(view, R.id.img_close, "field 'img_close'", ImageView.class);
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_eyes, "field 'img_eyes' and method 'clicks'");
    target.img_eyes = Utils.castView(view, R.id.img_eyes, "field 'img_eyes'", ImageView.class);
    imgEyesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_savepwd, "field 'btn_savepwd' and method 'clicks'");
    target.btn_savepwd = Utils.castView(view, R.id.btn_savepwd, "field 'btn_savepwd'", Button.class);
    btnSavepwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    // The back image is wired only to clicks, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'clicks'");
    imgBackView = view;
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
    ForgetNewPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes any later call fail at the check above.
    this.target = null;

    target.tv_phone = null;
    target.edt_code = null;
    target.img_close = null;
    target.img_eyes = null;
    target.btn_savepwd = null;

    // Listeners are removed so the detached views no longer hold the activity through the click
    // callbacks.
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    imgEyesView.setOnClickListener(null);
    imgEyesView = null;
    btnSavepwdView.setOnClickListener(null);
    btnSavepwdView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
