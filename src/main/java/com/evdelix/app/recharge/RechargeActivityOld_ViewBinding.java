/*
 * Wires RechargeActivityOld to its layout. The constructor looks up nine views by id under a root
 * view and stores them in the activity's fields. It also attaches click listeners to four of those
 * views, and each listener forwards to the activity's onViewClicked. The four clickable views are
 * kept in this object's own fields as well, because unbind still needs them after the activity's
 * fields are cleared. Construction must come after the activity's layout is set, and unbind may
 * run only once: it nulls every bound field and detaches the four listeners.
 */
package com.evdelix.app.recharge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelix.app.R;

/**
 * Binds the views and click handlers of RechargeActivityOld (written by hand in the generated form).
 */
public class RechargeActivityOld_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is set to null by unbind, which is how a repeated unbind is detected.
   */
  private RechargeActivityOld target;

  /**
   * Untyped references to the four clickable views, held only so unbind can remove their
   * listeners.
   */
  private View viewLlBack;
  private View viewTvOk;
  private View viewImgMail;
  private View viewLlRecord;

  @UiThread
  public RechargeActivityOld_ViewBinding(RechargeActivityOld target) {
    // Uses the window's decor view as the search root, so any id inside the activity's content
    // view can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivityOld_ViewBinding(final RechargeActivityOld target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", FrameLayout.class);
    target.mEtPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'mEtPhoneNum'", EditText.class);
    target.mTvPhoneType = Utils.findRequiredViewAsType(source, R.id.tv_phone_type, "field 'mTvPhoneType'", TextView.class);
    target.mLlDetail = Utils.findRequiredViewAsType(source, R.id.ll_body, "field 'mLlDetail'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'mLlBack' and method 'onViewClicked'");
    target.mLlBack = Utils.castView(view, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
    viewLlBack = view;
    // DebouncingOnClickListener drops a click that arrives while a previous one is still being
    // handled, so a quick double tap is not delivered twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners pass the clicked view itself, so onViewClicked has to tell them apart
        // by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'mTvOk' and method 'onViewClicked'");
    target.mTvOk = Utils.castView(view, R.id.tv_ok, "field 'mTvOk'", TextView.class);
    viewTvOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_mail, "field 'mImgMail' and method 'onViewClicked'");
    target.mImgMail = Utils.castView(view, R.id.img_mail, "field 'mImgMail'", ImageView.class);
    viewImgMail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_record, "field 'mLlRecord' and method 'onViewClicked'");
    target.mLlRecord = Utils.castView(view, R.id.ll_record, "field 'mLlRecord'", LinearLayout.class);
    viewLlRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeActivityOld target = this.target;
    // A second unbind throws here instead of running on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlBack = null;
    target.mTvTitle = null;
    target.mImgMail = null;
    target.mTitle = null;
    target.mEtPhoneNum = null;
    target.mTvPhoneType = null;
    target.mLlDetail = null;
    target.mTvOk = null;
    target.mLlRecord = null;

    // The anonymous listeners capture target, so they are removed to stop the views from keeping
    // the activity reachable.
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewTvOk.setOnClickListener(null);
    viewTvOk = null;
    viewImgMail.setOnClickListener(null);
    viewImgMail = null;
    viewLlRecord.setOnClickListener(null);
    viewLlRecord = null;
  }
}
