/*
 * Connects a UserInfoFragment to the views in its inflated layout and routes their clicks back to
 * it. The constructor looks up each view by id and writes the header image, five text views and
 * the list into the fragment's fields. It then hangs a debouncing click listener on the header
 * image and on seven row views, and every listener forwards to the fragment's clicksListener. The
 * row views are kept in this object's own fields only so that unbind can detach their listeners
 * later. Construction needs the layout to exist already, and unbind may run only once; after it,
 * the fragment's view fields are null.
 */
package com.evdelix.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelix.app.R;
import com.evdelix.app.register.view.CircleImageView;

public class UserInfoFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value here means the bindings were
   * already released.
   */
  private UserInfoFragment target;

  /**
   * These views are held only so that unbind can remove their click listeners; the seven row views
   * have no field on the fragment.
   */
  private View imgHeaderPerView;
  private View rlSettingsView;
  private View rlScannerView;
  private View rlMessageView;
  private View rlCommissionView;
  private View rlMoneyOfGoodsView;
  private View rlValueOfWorkView;
  private View llMoreServiceView;

  @UiThread
  public UserInfoFragment_ViewBinding(final UserInfoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and the description string
    // names the field and method in that error, so a layout that drops this view fails at bind
    // time instead of later.
    view = Utils.findRequiredView(source, R.id.img_header_per, "field 'img_header_per' and method 'clicksListener'");
    // castView checks that the found view really is a CircleImageView and reports the field
    // description if it is not.
    target.img_header_per = Utils.castView(view, R.id.img_header_per, "field 'img_header_per'", CircleImageView.class);
    imgHeaderPerView = view;
    // The debouncing listener ignores further clicks, on this or any other debounced view, until
    // the main thread has handled the current one, so a double tap calls clicksListener only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight views share this one handler, so clicksListener can tell them apart only
        // through the view it receives, for example by its id.
        target.clicksListener(p0);
      }
    });
    // Field names do not match the ids here: tv_name binds per_username and tv_user_type binds
    // user_grade.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.per_username, "field 'tv_name'", TextView.class);
    target.tv_user_type = Utils.findRequiredViewAsType(source, R.id.user_grade, "field 'tv_user_type'", TextView.class);
    target.tv_commission = Utils.findRequiredViewAsType(source, R.id.tv_commission, "field 'tv_commission'", TextView.class);
    target.tv_loan = Utils.findRequiredViewAsType(source, R.id.tv_loan, "field 'tv_loan'", TextView.class);
    target.tv_work_point = Utils.findRequiredViewAsType(source, R.id.tv_work_point, "field 'tv_work_point'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // From here on the views are bound only for clicks, and the local view variable is reused for
    // each before being stored.
    view = Utils.findRequiredView(source, R.id.rl_settings, "method 'clicksListener'");
    rlSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicksListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_scanner, "method 'clicksListener'");
    rlScannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicksListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_message, "method 'clicksListener'");
    rlMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicksListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_commission, "method 'clicksListener'");
    rlCommissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicksListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_money_of_goods, "method 'clicksListener'");
    rlMoneyOfGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicksListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_value_of_work, "method 'clicksListener'");
    rlValueOfWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicksListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more_service, "method 'clicksListener'");
    llMoreServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicksListener(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied and then cleared, so a second call sees null and throws instead of
    // nulling fields twice.
    UserInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_header_per = null;
    target.tv_name = null;
    target.tv_user_type = null;
    target.tv_commission = null;
    target.tv_loan = null;
    target.tv_work_point = null;
    target.recyclerView = null;

    // Each anonymous listener captures the target fragment, so removing it stops views that
    // outlive the binding from keeping the fragment reachable.
    imgHeaderPerView.setOnClickListener(null);
    imgHeaderPerView = null;
    rlSettingsView.setOnClickListener(null);
    rlSettingsView = null;
    rlScannerView.setOnClickListener(null);
    rlScannerView = null;
    rlMessageView.setOnClickListener(null);
    rlMessageView = null;
    rlCommissionView.setOnClickListener(null);
    rlCommissionView = null;
    rlMoneyOfGoodsView.setOnClickListener(null);
    rlMoneyOfGoodsView = null;
    rlValueOfWorkView.setOnClickListener(null);
    rlValueOfWorkView = null;
    llMoreServiceView.setOnClickListener(null);
    llMoreServiceView = null;
  }
}
