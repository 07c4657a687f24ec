/*
 * Binds ForgetPwdGetCodeActivity's views with ButterKnife. The phone label and code field are
 * looked up by id, and the next button, get-code label, clear icon and back icon all route their
 * clicks to clicks. Each clickable view is also kept in its own field, so unbind can remove its
 * listener.
 */
package com.evdelix.app.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelix.app.R;

public class ForgetPwdGetCodeActivity_ViewBinding implements Unbinder {
  private ForgetPwdGetCodeActivity target;

  private View btnNextView;
  private View tvGetcodeView;
  private View imgCloseView;
  private View imgBackView;

  @UiThread
  public ForgetPwdGetCodeActivity_ViewBinding(ForgetPwdGetCodeActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdGetCodeActivity_ViewBinding(final ForgetPwdGetCodeActivity target, View source
  ) {
    this.target = target;

    View view;
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    // edt_code is bound as a TextView, so the type check passes for an EditText or any other
    // TextView subclass in the layout.
    target.edt_code = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edt_code'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'clicks'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
    btnNextView = view;
    // DebouncingOnClickListener ignores a click that follows too closely on an earlier one, so one
    // tap sends a single check request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_getcode, "field 'tv_getcode' and method 'clicks'");
    // The view is stored both in the activity field and here; the cast fails with the quoted
    // description if the id names a different widget type.
    target.tv_getcode = Utils.castView(view, R.id.tv_getcode, "field 'tv_getcode'", TextView.class);
    tvGetcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "field 'img_close' and method 'clicks'");
    target.img_close = Utils.castView(view, R.id.img_close, "field 'img_close'", ImageView.class);
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    // img_back has no field in the activity, so only its listener is set here and cleared later.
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
    ForgetPwdGetCodeActivity target = this.target;
    // Throws on a second unbind, because the first one has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_phone = null;
    target.edt_code = null;
    target.btn_next = null;
    target.tv_getcode = null;
    target.img_close = null;

    // Removing each listener drops the anonymous classes' hold on the activity through target.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    tvGetcodeView.setOnClickListener(null);
    tvGetcodeView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
