/*
 * Connects the views of the personal-centre layout to the fields and click methods of a
 * PersonalFragment. The constructor looks up each required id under the given root view, casts it
 * to the declared widget type and stores it on the fragment. For clickable ids it also attaches a
 * debouncing listener that forwards to the matching fragment method. unbind() reverses this
 * exactly once: it clears the fragment's widget fields, then detaches every listener through
 * references this object kept for itself, so neither side keeps the destroyed view tree or the
 * fragment reachable.
 */
package com.evdelix.app.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelix.app.R;
import com.evdelix.app.register.view.CircleImageView;

/**
 * Holds the fragment and the clickable views between construction and unbind(); a non-null target
 * is what marks the binding as still live.
 */
public class PersonalFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind(); a second unbind() sees null here
   * and throws instead of running twice.
   */
  private PersonalFragment target;

  /**
   * One field per view that got a click listener, kept apart from the fragment's fields because
   * those are nulled before listeners are removed, and per_check_in has no fragment field at all.
   */
  private View perUnreadMsgView;
  private View headerSetView;
  private View findJobView;
  private View smallVideoMyView;
  private View relativeEyeView;
  private View relativeCommissionEyeView;
  private View findMateView;
  private View shipAdsView;
  private View myDemondView;
  private View linearMoreServingView;
  private View saleView;
  private View myExpressView;
  private View myOrderView;
  private View limiteOrderView;
  private View myOperaView;
  private View linearCommissionView;
  private View linearLoanView;
  private View workPointView;
  private View scanZxingView;
  private View tvAdmissionView;
  private View imgHeaderPerView;
  private View perCheckInView;

  /**
   * Must run on the UI thread, and source must contain every id below, or construction stops at
   * the first missing or mistyped view.
   */
  @UiThread
  public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
    this.target = target;

    View view;
    // Fails with an IllegalStateException built from the description string when the id is absent,
    // so the message names both the field and the click method tied to it.
    view = Utils.findRequiredView(source, R.id.per_unreadMsg, "field 'per_unreadMsg' and method 'message'");
    // Fails with an IllegalStateException if the found view is not a LinearLayout; the plain View
    // is still kept below for listener removal.
    target.per_unreadMsg = Utils.castView(view, R.id.per_unreadMsg, "field 'per_unreadMsg'", LinearLayout.class);
    perUnreadMsgView = view;
    // The debouncing listener drops a click that arrives while an earlier one from such a listener
    // is still pending. A fast double tap therefore calls message() once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message();
      }
    });
    view = Utils.findRequiredView(source, R.id.header_set, "field 'header_set' and method 'toSetting'");
    target.header_set = Utils.castView(view, R.id.header_set, "field 'header_set'", LinearLayout.class);
    headerSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSetting();
      }
    });
    // Lookup and cast in one step for views that only need a field and no click handler; nothing
    // is kept here for unbind() beyond the fragment field.
    target.per_username = Utils.findRequiredViewAsType(source, R.id.per_username, "field 'per_username'", TextView.class);
    target.user_grade = Utils.findRequiredViewAsType(source, R.id.user_grade, "field 'user_grade'", TextView.class);
    target.tv_work_point = Utils.findRequiredViewAsType(source, R.id.tv_work_point, "field 'tv_work_point'", TextView.class);
    target.tv_loan = Utils.findRequiredViewAsType(source, R.id.tv_loan, "field 'tv_loan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.find_job, "field 'find_job' and method 'myJob'");
    target.find_job = Utils.castView(view, R.id.find_job, "field 'find_job'", TextView.class);
    findJobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myJob();
      }
    });
    view = Utils.findRequiredView(source, R.id.small_video_my, "field 'small_video_my' and method 'smallVideo'");
    target.small_video_my = Utils.castView(view, R.id.small_video_my, "field 'small_video_my'", TextView.class);
    smallVideoMyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.smallVideo();
      }
    });
    target.loan_eye = Utils.findRequiredViewAsType(source, R.id.loan_eye, "field 'loan_eye'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.relative_eye, "field 'relative_eye' and method 'loanImg'");
    target.relative_eye = Utils.castView(view, R.id.relative_eye, "field 'relative_eye'", RelativeLayout.class);
    relativeEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loanImg();
      }
    });
    target.tv_commission = Utils.findRequiredViewAsType(source, R.id.tv_commission, "field 'tv_commission'", TextView.class);
    target.commission_eye = Utils.findRequiredViewAsType(source, R.id.commission_eye, "field 'commission_eye'", ImageView.class);
    // The whole RelativeLayout takes the click and calls commImg(), while commission_eye above is
    // bound only as a field.
    view = Utils.findRequiredView(source, R.id.relative_commission_eye, "field 'relative_commission_eye' and method 'commImg'");
    target.relative_commission_eye = Utils.castView(view, R.id.relative_commission_eye, "field 'relative_commission_eye'", RelativeLayout.class);
    relativeCommissionEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commImg();
      }
    });
    view = Utils.findRequiredView(source, R.id.find_mate, "field 'find_mate' and method 'findMate'");
    target.find_mate = Utils.castView(view, R.id.find_mate, "field 'find_mate'", TextView.class);
    findMateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.findMate();
      }
    });
    view = Utils.findRequiredView(source, R.id.ship_ads, "field 'ship_ads' and method 'shipAds'");
    target.ship_ads = Utils.castView(view, R.id.ship_ads, "field 'ship_ads'", TextView.class);
    shipAdsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shipAds();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_demond, "field 'my_demond' and method 'myDemand'");
    target.my_demond = Utils.castView(view, R.id.my_demond, "field 'my_demond'", TextView.class);
    myDemondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myDemand();
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_more_serving, "field 'linear_more_serving' and method 'jumpToMore'");
    target.linear_more_serving = Utils.castView(view, R.id.linear_more_serving, "field 'linear_more_serving'", LinearLayout.class);
    linearMoreServingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToMore();
      }
    });
    target.userGrade_business = Utils.findRequiredViewAsType(source, R.id.userGrade_business, "field 'userGrade_business'", LinearLayout.class);
    target.user_types = Utils.findRequiredViewAsType(source, R.id.user_types, "field 'user_types'", LinearLayout.class);
    // Field and click method share the name sale; the listener calls the method, not the field.
    view = Utils.findRequiredView(source, R.id.sale, "field 'sale' and method 'sale'");
    target.sale = Utils.castView(view, R.id.sale, "field 'sale'", TextView.class);
    saleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sale();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_express, "field 'my_express' and method 'myExpress'");
    target.my_express = Utils.castView(view, R.id.my_express, "field 'my_express'", TextView.class);
    myExpressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myExpress();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_order, "field 'my_order' and method 'myOrder'");
    target.my_order = Utils.castView(view, R.id.my_order, "field 'my_order'", TextView.class);
    myOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myOrder();
      }
    });
    // As with sale, limite_order is both a TextView field and a no-argument method on the
    // fragment.
    view = Utils.findRequiredView(source, R.id.limite_order, "field 'limite_order' and method 'limite_order'");
    target.limite_order = Utils.castView(view, R.id.limite_order, "field 'limite_order'", TextView.class);
    limiteOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limite_order();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_opera, "field 'my_opera' and method 'myOpera'");
    target.my_opera = Utils.castView(view, R.id.my_opera, "field 'my_opera'", TextView.class);
    myOperaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myOpera();
      }
    });
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", TextView.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    // The commission and loan rows are LinearLayouts, so the clickable area is the whole row
    // rather than the text views tv_commission and tv_loan bound earlier.
    view = Utils.findRequiredView(source, R.id.linear_commission, "field 'linear_commission' and method 'commission'");
    target.linear_commission = Utils.castView(view, R.id.linear_commission, "field 'linear_commission'", LinearLayout.class);
    linearCommissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commission();
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_loan, "field 'linear_loan' and method 'loan'");
    target.linear_loan = Utils.castView(view, R.id.linear_loan, "field 'linear_loan'", LinearLayout.class);
    linearLoanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loan();
      }
    });
    view = Utils.findRequiredView(source, R.id.work_point, "field 'work_point' and method 'workPoint'");
    target.work_point = Utils.castView(view, R.id.work_point, "field 'work_point'", LinearLayout.class);
    workPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.workPoint();
      }
    });
    view = Utils.findRequiredView(source, R.id.scan_zxing, "field 'scan_zxing' and method 'scanZxing'");
    target.scan_zxing = Utils.castView(view, R.id.scan_zxing, "field 'scan_zxing'", LinearLayout.class);
    scanZxingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scanZxing();
      }
    });
    // Bound as a plain View with no cast, so any widget type at this id is accepted.
    target.check_in_view = Utils.findRequiredView(source, R.id.check_in_view, "field 'check_in_view'");
    target.check_in_score = Utils.findRequiredViewAsType(source, R.id.check_in_score, "field 'check_in_score'", TextView.class);
    target.tv_ckeck_in = Utils.findRequiredViewAsType(source, R.id.tv_ckeck_in, "field 'tv_ckeck_in'", TextView.class);
    // Another case where the description names a field and a method with the same name.
    view = Utils.findRequiredView(source, R.id.tv_admission, "field 'tv_admission' and method 'tv_admission'");
    target.tv_admission = Utils.castView(view, R.id.tv_admission, "field 'tv_admission'", TextView.class);
    tvAdmissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_admission();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_header_per, "field 'img_header_per' and method 'headerImg'");
    // Cast to the app's CircleImageView, so the layout must use that class at this id or the cast
    // fails.
    target.img_header_per = Utils.castView(view, R.id.img_header_per, "field 'img_header_per'", CircleImageView.class);
    imgHeaderPerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.headerImg();
      }
    });
    target.ll_order = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'll_order'", LinearLayout.class);
    // Bound for its click only: the description names just the method sign, no fragment field is
    // set, and perCheckInView is the one reference used to detach it later.
    view = Utils.findRequiredView(source, R.id.per_check_in, "method 'sign'");
    perCheckInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sign();
      }
    });
  }

  /**
   * Overriders must call this implementation; it may run only once per binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field cleared before any work, so a repeated call
    // fails fast at the null check.
    PersonalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every widget field lets the fragment outlive its view hierarchy without holding on
    // to it.
    target.per_unreadMsg = null;
    target.header_set = null;
    target.per_username = null;
    target.user_grade = null;
    target.tv_work_point = null;
    target.tv_loan = null;
    target.find_job = null;
    target.small_video_my = null;
    target.loan_eye = null;
    target.relative_eye = null;
    target.tv_commission = null;
    target.commission_eye = null;
    target.relative_commission_eye = null;
    target.find_mate = null;
    target.ship_ads = null;
    target.my_demond = null;
    target.linear_more_serving = null;
    target.userGrade_business = null;
    target.user_types = null;
    target.sale = null;
    target.my_express = null;
    target.my_order = null;
    target.limite_order = null;
    target.my_opera = null;
    target.textView3 = null;
    target.textView4 = null;
    target.tv_1 = null;
    target.linear_commission = null;
    target.linear_loan = null;
    target.work_point = null;
    target.scan_zxing = null;
    target.check_in_view = null;
    target.check_in_score = null;
    target.tv_ckeck_in = null;
    target.tv_admission = null;
    target.img_header_per = null;
    target.ll_order = null;

    // Listeners are removed through this object's own references because the fragment fields are
    // already null. Removing them also drops the anonymous listeners that capture target.
    perUnreadMsgView.setOnClickListener(null);
    perUnreadMsgView = null;
    headerSetView.setOnClickListener(null);
    headerSetView = null;
    findJobView.setOnClickListener(null);
    findJobView = null;
    smallVideoMyView.setOnClickListener(null);
    smallVideoMyView = null;
    relativeEyeView.setOnClickListener(null);
    relativeEyeView = null;
    relativeCommissionEyeView.setOnClickListener(null);
    relativeCommissionEyeView = null;
    findMateView.setOnClickListener(null);
    findMateView = null;
    shipAdsView.setOnClickListener(null);
    shipAdsView = null;
    myDemondView.setOnClickListener(null);
    myDemondView = null;
    linearMoreServingView.setOnClickListener(null);
    linearMoreServingView = null;
    saleView.setOnClickListener(null);
    saleView = null;
    myExpressView.setOnClickListener(null);
    myExpressView = null;
    myOrderView.setOnClickListener(null);
    myOrderView = null;
    limiteOrderView.setOnClickListener(null);
    limiteOrderView = null;
    myOperaView.setOnClickListener(null);
    myOperaView = null;
    linearCommissionView.setOnClickListener(null);
    linearCommissionView = null;
    linearLoanView.setOnClickListener(null);
    linearLoanView = null;
    workPointView.setOnClickListener(null);
    workPointView = null;
    scanZxingView.setOnClickListener(null);
    scanZxingView = null;
    tvAdmissionView.setOnClickListener(null);
    tvAdmissionView = null;
    imgHeaderPerView.setOnClickListener(null);
    imgHeaderPerView = null;
    // The check-in view is handled last and like the others, even though it never had a field on
    // the fragment.
    perCheckInView.setOnClickListener(null);
    perCheckInView = null;
  }
}
