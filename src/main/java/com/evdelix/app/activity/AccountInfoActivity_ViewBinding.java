/*
 * Binds the account-info screen's views to fields of AccountInfoActivity and routes taps on eight
 * views to its clicks method through Butter Knife. The constructor looks up each view by id in the
 * source hierarchy, assigns the typed ones to the activity's fields, and keeps the clickable ones
 * so their listeners can be removed later. unbind reverses this: it clears the activity's fields,
 * detaches every listener and drops the target, so it may run only once per binding.
 */
package com.evdelix.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelix.app.R;
import com.evdelix.app.register.view.CircleImageView;

public class AccountInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private AccountInfoActivity target;

  /**
   * Clickable views are kept here so unbind can remove their listeners; the rows that have no
   * activity field are referenced nowhere else in this class.
   */
  private View headerPortraitView;
  private View rlUserNameView;
  private View tvChangePhoneView;
  private View rlVerifyView;
  private View rlSexView;
  private View rlDateView;
  private View rlDegreeView;
  private View rlChangePswView;

  @UiThread
  public AccountInfoActivity_ViewBinding(AccountInfoActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountInfoActivity_ViewBinding(final AccountInfoActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is absent from the layout or the view has another type, so
    // a layout change that drops one of these ids fails at bind time rather than later.
    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
    // The header portrait is both a field and a click target, so it is found once, cast to
    // CircleImageView for the field and kept as a plain View for the listener.
    view = Utils.findRequiredView(source, R.id.header_portrait, "field 'iv_header_portrait' and method 'clicks'");
    target.iv_header_portrait = Utils.castView(view, R.id.header_portrait, "field 'iv_header_portrait'", CircleImageView.class);
    headerPortraitView = view;
    // The debouncing listener drops rapid repeated taps, so a quick double tap reaches clicks
    // once; clicks must tell the views apart by id because all eight share it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_approveStatus = Utils.findRequiredViewAsType(source, R.id.tv_approveStatus, "field 'tv_approveStatus'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_degree = Utils.findRequiredViewAsType(source, R.id.tv_degree, "field 'tv_degree'", TextView.class);
    target.toggle = Utils.findRequiredViewAsType(source, R.id.toggle_button, "field 'toggle'", ToggleButton.class);
    // The rows from here on have no activity field and exist in the binding only as click sources.
    view = Utils.findRequiredView(source, R.id.rl_user_name, "method 'clicks'");
    rlUserNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_phone, "method 'clicks'");
    tvChangePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_verify, "method 'clicks'");
    rlVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sex, "method 'clicks'");
    rlSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_date, "method 'clicks'");
    rlDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_degree, "method 'clicks'");
    rlDegreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_change_psw, "method 'clicks'");
    rlChangePswView = view;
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
    // Reads target into a local before nulling the field, so a second unbind call hits the null
    // check and throws instead of clearing twice.
    AccountInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_parent = null;
    target.iv_header_portrait = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_approveStatus = null;
    target.tv_sex = null;
    target.tv_date = null;
    target.tv_degree = null;
    target.toggle = null;

    // Removing the listeners stops the anonymous listeners, which capture the activity, from
    // keeping it reachable through views that outlive it.
    headerPortraitView.setOnClickListener(null);
    headerPortraitView = null;
    rlUserNameView.setOnClickListener(null);
    rlUserNameView = null;
    tvChangePhoneView.setOnClickListener(null);
    tvChangePhoneView = null;
    rlVerifyView.setOnClickListener(null);
    rlVerifyView = null;
    rlSexView.setOnClickListener(null);
    rlSexView = null;
    rlDateView.setOnClickListener(null);
    rlDateView = null;
    rlDegreeView.setOnClickListener(null);
    rlDegreeView = null;
    rlChangePswView.setOnClickListener(null);
    rlChangePswView = null;
  }
}
