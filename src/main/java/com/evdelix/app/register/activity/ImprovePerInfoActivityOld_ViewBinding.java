/*
 * Connects ImprovePerInfoActivityOld's annotated fields to views found by id under a root view,
 * and routes clicks on the avatar and the two submit buttons to setHeader, register and
 * registerunInfo. The one-argument constructor uses the activity's decor view as the root. A
 * lookup throws an exception naming the field if its id is missing from the layout. unbind
 * reverses the work: it nulls the fields, detaches the click listeners and rejects a second call.
 */
package com.evdelix.app.register.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelix.app.R;
import com.evdelix.app.register.view.RoundOvalImageView;

public class ImprovePerInfoActivityOld_ViewBinding implements Unbinder {
  private ImprovePerInfoActivityOld target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View headerView;
  private View registerView;
  private View registerUninfoView;

  @UiThread
  public ImprovePerInfoActivityOld_ViewBinding(ImprovePerInfoActivityOld target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImprovePerInfoActivityOld_ViewBinding(final ImprovePerInfoActivityOld target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_header, "field 'roundImageView' and method 'setHeader'");
    target.roundImageView = Utils.castView(view, R.id.img_header, "field 'roundImageView'", RoundOvalImageView.class);
    headerView = view;
    // Drops repeat clicks until the main thread re-enables them, so a fast double tap runs the
    // handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setHeader();
      }
    });
    target.info_username = Utils.findRequiredViewAsType(source, R.id.info_username, "field 'info_username'", EditText.class);
    target.info_sex = Utils.findRequiredViewAsType(source, R.id.info_sex, "field 'info_sex'", TextView.class);
    target.info_birthday = Utils.findRequiredViewAsType(source, R.id.info_birthday, "field 'info_birthday'", EditText.class);
    target.linear_focus = Utils.findRequiredViewAsType(source, R.id.linear_focus, "field 'linear_focus'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.info_register, "field 'info_register' and method 'register'");
    target.info_register = Utils.castView(view, R.id.info_register, "field 'info_register'", Button.class);
    registerView = view;
    // Debounced like the avatar, so a double tap sends a single registration request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
    view = Utils.findRequiredView(source, R.id.register_uninfo, "field 'register_uninfo' and method 'registerunInfo'");
    target.register_uninfo = Utils.castView(view, R.id.register_uninfo, "field 'register_uninfo'", Button.class);
    registerUninfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerunInfo();
      }
    });
    target.info_education = Utils.findRequiredViewAsType(source, R.id.info_education, "field 'info_education'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImprovePerInfoActivityOld target = this.target;
    // target is cleared right after this check, so any later call fails here instead of touching
    // nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.roundImageView = null;
    target.info_username = null;
    target.info_sex = null;
    target.info_birthday = null;
    target.linear_focus = null;
    target.info_register = null;
    target.register_uninfo = null;
    target.info_education = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // handlers.
    headerView.setOnClickListener(null);
    headerView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    registerUninfoView.setOnClickListener(null);
    registerUninfoView = null;
  }
}
