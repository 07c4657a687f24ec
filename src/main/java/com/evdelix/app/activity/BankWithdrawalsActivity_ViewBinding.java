/*
 * Links BankWithdrawalsActivity's card and amount views and sends taps on four views to its clicks
 * method. The clicked views are kept in fields so unbind can take their listeners off along with
 * the view fields.
 */
package com.evdelix.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelix.app.R;

/**
 * Binds the views and click handlers of BankWithdrawalsActivity (written by hand in the generated form).
 */
public class BankWithdrawalsActivity_ViewBinding implements Unbinder {
  private BankWithdrawalsActivity target;

  /**
   * Each of these four fields holds a clicked view only so unbind can remove its listener. The
   * fields are set in the constructor and set to null in unbind.
   */
  private View viewIvBack;
  private View viewLayoutUserbankcard;
  private View viewRlNext;
  private View viewTvAll;

  @UiThread
  public BankWithdrawalsActivity_ViewBinding(BankWithdrawalsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankWithdrawalsActivity_ViewBinding(final BankWithdrawalsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or the view has the wrong type.
    target.iv_bank_icon = Utils.findRequiredViewAsType(source, R.id.iv_bank_icon, "field 'iv_bank_icon'", ImageView.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    target.tv_cardnum = Utils.findRequiredViewAsType(source, R.id.tv_cardnum, "field 'tv_cardnum'", TextView.class);
    target.tv_bank_name = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tv_bank_name'", TextView.class);
    target.edt_money = Utils.findRequiredViewAsType(source, R.id.edt_money, "field 'edt_money'", EditText.class);
    // iv_back gets a listener but has no field on the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clicks'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners pass the tapped view on, so clicks must tell them apart by id.
        target.clicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_userbankcard, "method 'clicks'");
    viewLayoutUserbankcard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    // rl_next is both a field and a click target, so it is cast after the plain lookup.
    view = Utils.findRequiredView(source, R.id.rl_next, "field 'rl_next' and method 'clicks'");
    target.rl_next = Utils.castView(view, R.id.rl_next, "field 'rl_next'", RelativeLayout.class);
    viewRlNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "method 'clicks'");
    viewTvAll = view;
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
    BankWithdrawalsActivity target = this.target;
    // A second unbind throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_bank_icon = null;
    target.tv_balance = null;
    target.tv_cardnum = null;
    target.tv_bank_name = null;
    target.edt_money = null;
    target.rl_next = null;

    // Takes off every listener the constructor set, so no view keeps a reference to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLayoutUserbankcard.setOnClickListener(null);
    viewLayoutUserbankcard = null;
    viewRlNext.setOnClickListener(null);
    viewRlNext = null;
    viewTvAll.setOnClickListener(null);
    viewTvAll = null;
  }
}
