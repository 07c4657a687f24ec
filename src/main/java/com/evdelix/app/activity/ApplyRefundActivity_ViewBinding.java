/*
 * Wires ApplyRefundActivity to its layout with ButterKnife. The constructor looks up each required
 * view under source, stores it in the activity's fields and attaches debounced click handlers that
 * call refundType, goBack and commit. unbind reverses that by clearing the fields and listeners,
 * and it may run only once per binding.
 */
package com.evdelix.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelix.app.R;

public class ApplyRefundActivity_ViewBinding implements Unbinder {
  private ApplyRefundActivity target;

  private View view2131297787;

  private View view2131296772;

  private View view2131296458;

  @UiThread
  public ApplyRefundActivity_ViewBinding(ApplyRefundActivity target) {
    // Without an explicit root, views are searched under the window's decor view, so the content
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyRefundActivity_ViewBinding(final ApplyRefundActivity target, View source) {
    this.target = target;

    View view;
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
    target.type_show = Utils.findRequiredViewAsType(source, R.id.type_show, "field 'type_show'", TextView.class);
    target.orderPay = Utils.findRequiredViewAsType(source, R.id.orderPay, "field 'orderPay'", TextView.class);
    target.orderPay_show = Utils.findRequiredViewAsType(source, R.id.orderPay_show, "field 'orderPay_show'", TextView.class);
    target.textNum = Utils.findRequiredViewAsType(source, R.id.textNum, "field 'textNum'", TextView.class);
    // One lookup serves both the llType field and the refundType handler, and castView then checks
    // its type. The quoted text names the field and method in the error raised when a required
    // view is missing.
    view = Utils.findRequiredView(source, R.id.type, "field 'llType' and method 'refundType'");
    target.llType = Utils.castView(view, R.id.type, "field 'llType'", LinearLayout.class);
    // Each clickable view is kept so unbind can detach its listener.
    view2131297787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refundType();
      }
    });
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'goBack'");
    view2131296772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.commit, "method 'commit'");
    view2131296458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyRefundActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_reason = null;
    target.type_show = null;
    target.orderPay = null;
    target.orderPay_show = null;
    target.textNum = null;
    target.llType = null;
    target.iv_right = null;

    // Removing the listeners drops their references to the activity, so it can be collected after
    // unbinding.
    view2131297787.setOnClickListener(null);
    view2131297787 = null;
    view2131296772.setOnClickListener(null);
    view2131296772 = null;
    view2131296458.setOnClickListener(null);
    view2131296458 = null;
  }
}
