/*
 * Connects `ChooseBankActivity`'s `recycler_bank` to its view by id and routes debounced clicks on
 * `btn_cancel` to `clicks()`. `unbind` undoes both and throws on a second call.
 */
package com.evdelix.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelix.app.R;

public class ChooseBankActivity_ViewBinding implements Unbinder {
  private ChooseBankActivity target;

  private View btnCancelView;

  @UiThread
  public ChooseBankActivity_ViewBinding(ChooseBankActivity target) {
    // Uses the activity's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseBankActivity_ViewBinding(final ChooseBankActivity target, View source) {
    this.target = target;

    View view;
    target.recycler_bank = Utils.findRequiredViewAsType(source, R.id.recycler_bank, "field 'recycler_bank'", RecyclerView.class);
    // The cancel button has no field; its view is kept only so `unbind` can remove the listener.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'clicks'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseBankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_bank = null;

    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
