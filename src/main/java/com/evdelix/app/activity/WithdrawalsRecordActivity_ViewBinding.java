/*
 * Binds WithdrawalsRecordActivity's RecyclerView and refresh layout to their views and sends
 * back-button clicks to cliks; unbind undoes all of this. The one-argument constructor searches
 * the activity's decor view. The stored back-button reference is what lets unbind remove the click
 * listener.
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
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class WithdrawalsRecordActivity_ViewBinding implements Unbinder {
  private WithdrawalsRecordActivity target;

  private View view7f090204;

  @UiThread
  public WithdrawalsRecordActivity_ViewBinding(WithdrawalsRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalsRecordActivity_ViewBinding(final WithdrawalsRecordActivity target,
      View source) {
    this.target = target;

    View view;
    target.rv_record = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'rv_record'", RecyclerView.class);
    target.refresh_view = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refresh_view'", TwinklingRefreshLayout.class);
    // The back-button view is kept in a field only so unbind can remove its listener. The
    // debouncing listener passes the clicked view on to cliks.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'cliks'");
    view7f090204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cliks(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawalsRecordActivity target = this.target;
    // A second call to unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_record = null;
    target.refresh_view = null;

    view7f090204.setOnClickListener(null);
    view7f090204 = null;
  }
}
