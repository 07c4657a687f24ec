/*
 * Connects a TitleView to the views of its inflated layout. The constructor finds each required
 * view by id, stores it in the target's fields, and attaches debouncing click listeners that call
 * the target's click methods. It also keeps the four clickable views, so that unbind can detach
 * their listeners. unbind clears the target's fields and listeners in one pass and works only
 * once, since it nulls target and then rejects a second call.
 */
package com.evdelix.app.view;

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

public class TitleView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the check in unbind depends on this.
   */
  private TitleView target;

  /**
   * Held only so unbind can remove their listeners; rl_back and rl_right_one have no target field,
   * so these are the only references to them.
   */
  private View tvTitleView;
  private View rlRightTwoView;
  private View rlBackView;
  private View rlRightOneView;

  @UiThread
  public TitleView_ViewBinding(TitleView target) {
    // Searches for the views inside the TitleView's own hierarchy.
    this(target, target);
  }

  @UiThread
  public TitleView_ViewBinding(final TitleView target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the quoted text
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tv_title' and method 'clickOnTitle'");
    // castView checks the found view's type, so a layout with a different widget at this id fails
    // here rather than at first use.
    target.tv_title = Utils.castView(view, R.id.tv_title, "field 'tv_title'", TextView.class);
    tvTitleView = view;
    // The debouncing listener drops rapid repeat taps, so one tap calls clickOnTitle once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnTitle();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_right_two, "field 'rl_right_two' and method 'clickOnRightTwo'");
    target.rl_right_two = Utils.castView(view, R.id.rl_right_two, "field 'rl_right_two'", RelativeLayout.class);
    rlRightTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnRightTwo();
      }
    });
    // Views with no click binding are found and type-checked in a single call each.
    target.iv_title = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'iv_title'", ImageView.class);
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.iv_city = Utils.findRequiredViewAsType(source, R.id.iv_city, "field 'iv_city'", ImageView.class);
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.ll_city = Utils.findRequiredViewAsType(source, R.id.ll_city, "field 'll_city'", LinearLayout.class);
    target.iv_title_text = Utils.findRequiredViewAsType(source, R.id.iv_title_text, "field 'iv_title_text'", ImageView.class);
    target.iv_right_one = Utils.findRequiredViewAsType(source, R.id.iv_right_one, "field 'iv_right_one'", ImageView.class);
    target.iv_right_two = Utils.findRequiredViewAsType(source, R.id.iv_right_two, "field 'iv_right_two'", ImageView.class);
    target.tv_right_one = Utils.findRequiredViewAsType(source, R.id.tv_right_one, "field 'tv_right_one'", TextView.class);
    target.tv_right_two = Utils.findRequiredViewAsType(source, R.id.tv_right_two, "field 'tv_right_two'", TextView.class);
    // Only a click is bound for this id; no field on the target receives the view.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'goBack'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_right_one, "method 'clickOnRightOne'");
    rlRightOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnRightOne();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TitleView target = this.target;
    // A second unbind fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy still reaches the fields below after the shared reference is cleared.
    this.target = null;

    target.tv_title = null;
    target.rl_right_two = null;
    target.iv_title = null;
    target.ll_title = null;
    target.tv_city = null;
    target.tv_back = null;
    target.iv_back = null;
    target.iv_city = null;
    target.ll_back = null;
    target.ll_city = null;
    target.iv_title_text = null;
    target.iv_right_one = null;
    target.iv_right_two = null;
    target.tv_right_one = null;
    target.tv_right_two = null;

    // Removing the anonymous listeners, which hold the target, stops taps from calling into it
    // after unbind.
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    rlRightTwoView.setOnClickListener(null);
    rlRightTwoView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlRightOneView.setOnClickListener(null);
    rlRightOneView = null;
  }
}
