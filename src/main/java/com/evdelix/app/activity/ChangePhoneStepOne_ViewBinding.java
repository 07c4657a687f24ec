/*
 * Connects `ChangePhoneStepOne`'s view fields to views found by id under a root view, and attaches
 * debounced click listeners that call `getCode`, `getNewCode` and `sure`. `unbind` nulls those
 * fields, detaches the listeners and may run only once.
 */
package com.evdelix.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelix.app.R;

public class ChangePhoneStepOne_ViewBinding implements Unbinder {
  /**
   * Held until `unbind`; null afterwards marks the bindings as cleared.
   */
  private ChangePhoneStepOne target;

  /**
   * The three clickable views are kept so `unbind` can remove their listeners.
   */
  private View tvGetCodeView;

  private View tvGetNewCodeView;

  private View tvSureView;

  @UiThread
  public ChangePhoneStepOne_ViewBinding(ChangePhoneStepOne target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhoneStepOne_ViewBinding(final ChangePhoneStepOne target, View source) {
    this.target = target;

    View view;
    // `findRequiredViewAsType` throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.tv_old_phone_number = Utils.findRequiredViewAsType(source, R.id.tv_old_phone_number, "field 'tv_old_phone_number'", TextView.class);
    // The same view both fills the field and receives the click listener, so it is fetched once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.tv_getCode, "field 'tv_getCode' and method 'getCode'");
    target.tv_getCode = Utils.castView(view, R.id.tv_getCode, "field 'tv_getCode'", TextView.class);
    tvGetCodeView = view;
    // `DebouncingOnClickListener` drops a click that arrives right after another one, so a quick
    // double tap doesn't send a request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode();
      }
    });
    target.et_new_phone_number = Utils.findRequiredViewAsType(source, R.id.et_new_phone_number, "field 'et_new_phone_number'", EditText.class);
    target.et_verification_code = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'et_verification_code'", EditText.class);
    target.rl_new_phone = Utils.findRequiredViewAsType(source, R.id.rl_new_phone, "field 'rl_new_phone'", RelativeLayout.class);
    target.rl_old_phone = Utils.findRequiredViewAsType(source, R.id.rl_old_phone, "field 'rl_old_phone'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_get_new_code, "field 'tv_get_new_code' and method 'getNewCode'");
    target.tv_get_new_code = Utils.castView(view, R.id.tv_get_new_code, "field 'tv_get_new_code'", TextView.class);
    tvGetNewCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getNewCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tv_sure' and method 'sure'");
    target.tv_sure = Utils.castView(view, R.id.tv_sure, "field 'tv_sure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sure();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePhoneStepOne target = this.target;
    // A second `unbind` throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_old_phone_number = null;
    target.tv_getCode = null;
    target.et_new_phone_number = null;
    target.et_verification_code = null;
    target.rl_new_phone = null;
    target.rl_old_phone = null;
    target.tv_get_new_code = null;
    target.tv_sure = null;

    // Removing the listeners drops the anonymous classes' references to the activity held by these
    // views.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvGetNewCodeView.setOnClickListener(null);
    tvGetNewCodeView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
