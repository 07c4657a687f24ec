/*
 * Connects a NewPswActivity to its layout. The constructor finds the two password EditTexts and
 * the carry_out Button under the given root, failing on a missing or wrongly typed view, and sends
 * debounced clicks on the button to carryOut. unbind clears these fields and the listener, and may
 * run only once.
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

public class NewPswActivity_ViewBinding implements Unbinder {
  private NewPswActivity target;

  private View view2131296411;

  @UiThread
  public NewPswActivity_ViewBinding(NewPswActivity target) {
    // Searches from the window's decor view, so the layout must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewPswActivity_ViewBinding(final NewPswActivity target, View source) {
    this.target = target;

    View view;
    target.et_psw_again = Utils.findRequiredViewAsType(source, R.id.et_psw_again, "field 'et_psw_again'", EditText.class);
    target.et_psw = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'et_psw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.carry_out, "field 'carry_out' and method 'carryOut'");
    target.carry_out = Utils.castView(view, R.id.carry_out, "field 'carry_out'", Button.class);
    // Kept only so that unbind can remove the listener, whose anonymous class holds the activity.
    view2131296411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.carryOut();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewPswActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_psw_again = null;
    target.et_psw = null;
    target.carry_out = null;

    view2131296411.setOnClickListener(null);
    view2131296411 = null;
  }
}
