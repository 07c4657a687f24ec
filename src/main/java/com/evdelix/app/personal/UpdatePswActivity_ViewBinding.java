/*
 * Binds UpdatePswActivity's three password fields and its submit button from a root view, and
 * sends button taps through a DebouncingOnClickListener to updatePsw. The button view is kept in
 * view2131297796 so unbind can detach its listener. unbind clears every field and throws if called
 * a second time.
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

public class UpdatePswActivity_ViewBinding implements Unbinder {
  private UpdatePswActivity target;

  private View view2131297796;

  @UiThread
  public UpdatePswActivity_ViewBinding(UpdatePswActivity target) {
    // The decor view is the search root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePswActivity_ViewBinding(final UpdatePswActivity target, View source) {
    this.target = target;

    View view;
    target.old_psw = Utils.findRequiredViewAsType(source, R.id.old_psw, "field 'old_psw'", EditText.class);
    target.new_psw = Utils.findRequiredViewAsType(source, R.id.new_psw, "field 'new_psw'", EditText.class);
    target.new_psw_again = Utils.findRequiredViewAsType(source, R.id.new_psw_again, "field 'new_psw_again'", EditText.class);
    // The button is found once, cast into update_psw and stored, so the stored field is the same
    // view that gets the listener.
    view = Utils.findRequiredView(source, R.id.update_psw, "field 'update_psw' and method 'updatePsw'");
    target.update_psw = Utils.castView(view, R.id.update_psw, "field 'update_psw'", Button.class);
    view2131297796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updatePsw();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing this.target before anything else makes any repeated unbind throw instead of acting
    // on released views.
    UpdatePswActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.old_psw = null;
    target.new_psw = null;
    target.new_psw_again = null;
    target.update_psw = null;

    view2131297796.setOnClickListener(null);
    view2131297796 = null;
  }
}
