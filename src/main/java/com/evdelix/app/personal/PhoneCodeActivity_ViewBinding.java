/*
 * Connects a PhoneCodeActivity to its layout. The constructor looks up required views under a root
 * view and stores them in the activity's fields. It routes clicks on the code-timer text, the
 * tv_actnum text and the back image to the activity's clicks method. The three clickable views are
 * also kept here so unbind can detach their listeners; unbind can run once after construction, and
 * a second call throws.
 */
package com.evdelix.app.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelix.app.R;
import com.evdelix.app.personal.view.VerifyCodeView;

public class PhoneCodeActivity_ViewBinding implements Unbinder {
  private PhoneCodeActivity target;

  private View tvCodeTimeView;

  private View tvActnumView;

  private View imgBackView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set or
   * the required lookups fail.
   */
  @UiThread
  public PhoneCodeActivity_ViewBinding(PhoneCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneCodeActivity_ViewBinding(final PhoneCodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not a TextView;
    // the quoted text names the member in that error.
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_code_time, "field 'tv_code_time' and method 'clicks'");
    target.tv_code_time = Utils.castView(view, R.id.tv_code_time, "field 'tv_code_time'", TextView.class);
    tvCodeTimeView = view;
    // The debouncing listener suppresses a second click that arrives before the main thread has
    // handled the first, so a fast double tap reaches clicks once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    target.verify_code_view = Utils.findRequiredViewAsType(source, R.id.verify_code_view, "field 'verify_code_view'", VerifyCodeView.class);
    view = Utils.findRequiredView(source, R.id.tv_actnum, "field 'tv_actnum' and method 'clicks'");
    target.tv_actnum = Utils.castView(view, R.id.tv_actnum, "field 'tv_actnum'", TextView.class);
    tvActnumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    // The back image has no field in the activity; only its listener is wired, but the view is
    // kept for unbind.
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
    PhoneCodeActivity target = this.target;
    // A null target marks a finished unbind, so a repeated call fails instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_phone = null;
    target.tv_code_time = null;
    target.verify_code_view = null;
    target.tv_actnum = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listeners, which capture target.
    tvCodeTimeView.setOnClickListener(null);
    tvCodeTimeView = null;
    tvActnumView.setOnClickListener(null);
    tvActnumView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
