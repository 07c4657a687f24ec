/*
 * Connects UserBankCardActivity to its layout. It finds each annotated view in the source view and
 * assigns it to the activity's fields. It also routes taps on the add, manage and back views into
 * the activity's clicks method. unbind undoes all of this and can only run once.
 */
package com.evdelix.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelix.app.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class UserBankCardActivity_ViewBinding implements Unbinder {
  private UserBankCardActivity target;

  /**
   * Each clickable view is kept here so unbind can remove its listener later.
   */
  private View view2131297223;
  private View view2131297641;
  private View view2131296772;

  @UiThread
  public UserBankCardActivity_ViewBinding(UserBankCardActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserBankCardActivity_ViewBinding(final UserBankCardActivity target, View source) {
    this.target = target;

    View view;
    // Lookup fails with an exception naming the field if the id is missing or the view has the
    // wrong type.
    target.refresh_view = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refresh_view'", TwinklingRefreshLayout.class);
    target.recycler_bank_card = Utils.findRequiredViewAsType(source, R.id.recycler_bank_card, "field 'recycler_bank_card'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_add_bankcad, "field 'rl_add_bankcad' and method 'clicks'");
    target.rl_add_bankcad = Utils.castView(view, R.id.rl_add_bankcad, "field 'rl_add_bankcad'", RelativeLayout.class);
    view2131297223 = view;
    // Passes the tapped view to clicks, which branches on its id. The debouncing listener drops
    // taps that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_manage_bankcard, "field 'tv_manage_bankcard' and method 'clicks'");
    target.tv_manage_bankcard = Utils.castView(view, R.id.tv_manage_bankcard, "field 'tv_manage_bankcard'", TextView.class);
    view2131297641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    // The back view has a click handler only, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clicks'");
    view2131296772 = view;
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
    UserBankCardActivity target = this.target;
    // target doubles as the "already unbound" flag. A second call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_view = null;
    target.recycler_bank_card = null;
    target.rl_add_bankcad = null;
    target.tv_manage_bankcard = null;

    // Listeners are cleared before the references are dropped, so the views no longer point back
    // at the activity.
    view2131297223.setOnClickListener(null);
    view2131297223 = null;
    view2131297641.setOnClickListener(null);
    view2131297641 = null;
    view2131296772.setOnClickListener(null);
    view2131296772 = null;
  }
}
