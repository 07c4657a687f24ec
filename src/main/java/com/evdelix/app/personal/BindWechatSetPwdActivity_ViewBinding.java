/*
 * Connects BindWechatSetPwdActivity to its layout. It finds the two password fields and the finish
 * button under the given root view and stores them on the activity. Clicks on the finish button
 * and on the back image both go to the activity's setPwdBind method. The clicked views are kept so
 * unbind can detach their listeners, and a second unbind throws.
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

public class BindWechatSetPwdActivity_ViewBinding implements Unbinder {
  private BindWechatSetPwdActivity target;

  private View btnFinshView;
  private View imgBackView;

  @UiThread
  public BindWechatSetPwdActivity_ViewBinding(BindWechatSetPwdActivity target) {
    // The window's decor view serves as the root, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindWechatSetPwdActivity_ViewBinding(final BindWechatSetPwdActivity target, View source) {
    this.target = target;

    target.edt_inputpwd = Utils.findRequiredViewAsType(source, R.id.edt_inputpwd, "field 'edt_inputpwd'", EditText.class);
    target.edt_confirmpwd = Utils.findRequiredViewAsType(source, R.id.edt_confirmpwd, "field 'edt_confirmpwd'", EditText.class);
    View view;
    // The description string names the field and method for the exception thrown when the id is
    // not found under source.
    view = Utils.findRequiredView(source, R.id.btn_finsh, "field 'btn_finsh' and method 'setPwdBind'");
    target.btn_finsh = Utils.castView(view, R.id.btn_finsh, "field 'btn_finsh'", Button.class);
    btnFinshView = view;
    // A debouncing listener drops a repeated click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setPwdBind(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'setPwdBind'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setPwdBind(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindWechatSetPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the views makes any later unbind fail at the null check above.
    this.target = null;

    target.edt_inputpwd = null;
    target.edt_confirmpwd = null;
    target.btn_finsh = null;

    btnFinshView.setOnClickListener(null);
    btnFinshView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
