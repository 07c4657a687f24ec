/*
 * Wires a PartnerRegisterActivity to its layout: the constructor looks up each view by resource
 * ID, stores it in the activity's fields, and attaches click listeners that call the activity's
 * handler methods. Views that carry a listener are also kept in this object's own fields so that
 * unbind can detach those listeners later. Every lookup is required, so the activity's layout must
 * already be set when this is constructed. unbind may run only once per instance.
 */
package com.evdelix.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelix.app.R;

public class PartnerRegisterActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; unbind sets it to null and uses that null to detect
   * a second call.
   */
  private PartnerRegisterActivity target;
  /**
   * Only views with a click listener are stored here; views bound purely to activity fields need
   * no cleanup beyond nulling those fields.
   */
  private View tvGetCodeView;
  private View submitView;
  private View cbUnconfirmedView;
  private View ivBackView;
  private View pickAddressView;
  private View streetView;
  private View tvUnconfirmedView;
  private View tvPolicyView;

  @UiThread
  public PartnerRegisterActivity_ViewBinding(PartnerRegisterActivity target) {
    // Searches from the decor view, so any ID anywhere in the window's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartnerRegisterActivity_ViewBinding(final PartnerRegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description in its message if the ID is absent, so a
    // layout that drops the view fails at bind time rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.tv_getCode, "field 'tv_getCode' and method 'getCode'");
    target.tv_getCode = Utils.castView(view, R.id.tv_getCode, "field 'tv_getCode'", TextView.class);
    tvGetCodeView = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier one is still pending, so
    // a rapid double tap calls getCode once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode();
      }
    });
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.realName = Utils.findRequiredViewAsType(source, R.id.realName, "field 'realName'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.address_show = Utils.findRequiredViewAsType(source, R.id.address_show, "field 'address_show'", TextView.class);
    target.street_show = Utils.findRequiredViewAsType(source, R.id.street_show, "field 'street_show'", TextView.class);
    // The same view is both the activity's submit field and the trigger for submit(), so it is
    // cast once and reused for the listener.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'submit'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_unconfirmed, "field 'cb_unconfirmed' and method 'checkBox'");
    target.cb_unconfirmed = Utils.castView(view, R.id.cb_unconfirmed, "field 'cb_unconfirmed'", CheckBox.class);
    cbUnconfirmedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkBox();
      }
    });
    target.ll_pickAddress = Utils.findRequiredViewAsType(source, R.id.ll_pickAddress, "field 'll_pickAddress'", LinearLayout.class);
    target.ll_street = Utils.findRequiredViewAsType(source, R.id.ll_street, "field 'll_street'", LinearLayout.class);
    // Bound only for its click: the activity has no field for this view, so nothing on the target
    // is assigned.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'goBack'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.pickAddress, "method 'pickAddress'");
    pickAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.street, "method 'pickStreet'");
    streetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickStreet();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unconfirmed, "method 'viewNnconfirmed'");
    tvUnconfirmedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewNnconfirmed();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_policy, "method 'viewPolicy'");
    tvPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewPolicy();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PartnerRegisterActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view references so the activity stops holding the view tree after
    // unbinding.
    target.tv_getCode = null;
    target.phone = null;
    target.realName = null;
    target.et_code = null;
    target.et_password = null;
    target.address_show = null;
    target.street_show = null;
    target.submit = null;
    target.cb_unconfirmed = null;
    target.ll_pickAddress = null;
    target.ll_street = null;

    // Removing each listener drops the anonymous class's reference to the target, which would
    // otherwise keep the activity reachable from its own views.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    cbUnconfirmedView.setOnClickListener(null);
    cbUnconfirmedView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    pickAddressView.setOnClickListener(null);
    pickAddressView = null;
    streetView.setOnClickListener(null);
    streetView = null;
    tvUnconfirmedView.setOnClickListener(null);
    tvUnconfirmedView = null;
    tvPolicyView.setOnClickListener(null);
    tvPolicyView = null;
  }
}
