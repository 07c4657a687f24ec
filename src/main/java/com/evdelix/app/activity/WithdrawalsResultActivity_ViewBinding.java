/*
 * Binds WithdrawalsResultActivity's amount and type TextViews and sends taps on the complete
 * button to complete(); unbind clears them again. The one-argument constructor uses the activity's
 * decor view as the root to search.
 */
package com.evdelix.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelix.app.R;

public class WithdrawalsResultActivity_ViewBinding implements Unbinder {
  private WithdrawalsResultActivity target;

  private View view7f090068;

  @UiThread
  public WithdrawalsResultActivity_ViewBinding(WithdrawalsResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalsResultActivity_ViewBinding(final WithdrawalsResultActivity target, View source) {
    this.target = target;

    View view;
    target.tv_sum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tv_sum'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    // The button is kept in a field so unbind can remove its listener. Taps are debounced, and
    // complete() takes no view argument.
    view = Utils.findRequiredView(source, R.id.btn_complete, "method 'complete'");
    view7f090068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.complete();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawalsResultActivity target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the activity's fields to null drops its references to the views.
    target.tv_sum = null;
    target.tv_type = null;

    view7f090068.setOnClickListener(null);
    view7f090068 = null;
  }
}
