/*
 * Connects AddBankCardActivity's annotated fields to views in its layout and sends taps on six
 * views to addBankCardClicks. rl_modify and rl_next are both fields and click sources, the other
 * four click sources are kept only in this class, and the remaining views are plain fields. unbind
 * clears every field and listener and may run only once per binding.
 */
package com.evdelix.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelix.app.R;

public class AddBankCardActivity_ViewBinding implements Unbinder {
  private AddBankCardActivity target;

  /**
   * Held so unbind can detach each listener; the back, bank, city and hint views have no other
   * reference here.
   */
  private View rlModifyView;
  private View rlNextView;
  private View ivBackView;
  private View layoutBankView;
  private View layoutCityView;
  private View imgHintView;

  @UiThread
  public AddBankCardActivity_ViewBinding(AddBankCardActivity target) {
    // Uses the decor view as lookup root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankCardActivity_ViewBinding(final AddBankCardActivity target, View source) {
    this.target = target;

    View view;
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.edt_cardnum = Utils.findRequiredViewAsType(source, R.id.edt_cardnum, "field 'edt_cardnum'", EditText.class);
    target.tv_bank_text = Utils.findRequiredViewAsType(source, R.id.tv_bank_text, "field 'tv_bank_text'", TextView.class);
    target.tv_city_text = Utils.findRequiredViewAsType(source, R.id.tv_city_text, "field 'tv_city_text'", TextView.class);
    target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
    target.tv_modify = Utils.findRequiredViewAsType(source, R.id.tv_modify, "field 'tv_modify'", TextView.class);
    // Found once and used twice: cast to RelativeLayout for the activity's field and kept as a
    // plain View for the listener, so both refer to the same view the activity shows or hides by
    // mode.
    view = Utils.findRequiredView(source, R.id.rl_modify, "field 'rl_modify' and method 'addBankCardClicks'");
    target.rl_modify = Utils.castView(view, R.id.rl_modify, "field 'rl_modify'", RelativeLayout.class);
    rlModifyView = view;
    // All six listeners call the same method, which dispatches on the view id; the debouncing base
    // class drops rapid repeat taps, such as a double tap on submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addBankCardClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_next, "field 'rl_next' and method 'addBankCardClicks'");
    target.rl_next = Utils.castView(view, R.id.rl_next, "field 'rl_next'", RelativeLayout.class);
    rlNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addBankCardClicks(p0);
      }
    });
    // A required lookup throws at bind time if the layout lacks this id or the view is not an
    // EditText.
    target.edt_bankbranch = Utils.findRequiredViewAsType(source, R.id.edt_bankbranch, "field 'edt_bankbranch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'addBankCardClicks'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addBankCardClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_bank, "method 'addBankCardClicks'");
    layoutBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addBankCardClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_city, "method 'addBankCardClicks'");
    layoutCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addBankCardClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_hint, "method 'addBankCardClicks'");
    imgHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addBankCardClicks(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local and then nulls the field, so a repeated unbind fails at the check.
    AddBankCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.edt_cardnum = null;
    target.tv_bank_text = null;
    target.tv_city_text = null;
    target.tv_add = null;
    target.tv_modify = null;
    target.rl_modify = null;
    target.rl_next = null;
    target.edt_bankbranch = null;

    // Detaching the listeners drops their captured reference to the activity from views that may
    // outlive it.
    rlModifyView.setOnClickListener(null);
    rlModifyView = null;
    rlNextView.setOnClickListener(null);
    rlNextView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    layoutBankView.setOnClickListener(null);
    layoutBankView = null;
    layoutCityView.setOnClickListener(null);
    layoutCityView = null;
    imgHintView.setOnClickListener(null);
    imgHintView = null;
  }
}
