/*
 * Wires LoginPhoneActivity's annotated fields and click handler to the views in its layout. The
 * constructor looks up each required view, assigns the three fields, and routes clicks on four
 * views through debouncing listeners to loginPhoneClicks. It keeps those views so unbind can
 * detach the listeners and clear the fields, and unbind may run only once.
 */
package com.evdelix.app.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelix.app.R;

public class LoginPhoneActivity_ViewBinding implements Unbinder {
  private LoginPhoneActivity target;

  private View imgBackView;
  private View btnNextView;
  private View imgClosedView;
  private View tvRegisterView;

  @UiThread
  public LoginPhoneActivity_ViewBinding(LoginPhoneActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginPhoneActivity_ViewBinding(final LoginPhoneActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw if an id is absent from source; the quoted text names the
    // missing binding in that error.
    target.edt_login_phone = Utils.findRequiredViewAsType(source, R.id.edt_login_phone, "field 'edt_login_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_closed, "field 'img_closed' and method 'loginPhoneClicks'");
    target.img_closed = Utils.castView(view, R.id.img_closed, "field 'img_closed'", ImageView.class);
    imgClosedView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches
    // loginPhoneClicks once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginPhoneClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'loginPhoneClicks'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginPhoneClicks(p0);
      }
    });
    // img_back and tv_register have no fields, only click routing, so they are looked up as plain
    // views.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'loginPhoneClicks'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginPhoneClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'loginPhoneClicks'");
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginPhoneClicks(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginPhoneActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_login_phone = null;
    target.img_closed = null;
    target.btn_next = null;

    // Listeners are removed before the references are dropped, so a late click cannot reach the
    // released activity.
    imgClosedView.setOnClickListener(null);
    imgClosedView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
  }
}
