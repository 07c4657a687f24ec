/*
 * Binds SettingActivity's view fields to views found under a root view, and gives each clickable
 * row, button or label a click listener that calls the matching SettingActivity method. The
 * constructor does all lookups in one pass. For each clickable view it keeps the found View in a
 * private field so that unbind can later remove the listener. Each handler is wrapped in Butter
 * Knife's DebouncingOnClickListener, which ignores a further tap that arrives before the previous
 * debounced click has been handled. unbind is meant to run once after construction: it nulls the
 * activity's fields and the stored views, and a second call throws IllegalStateException.
 */
package com.evdelix.app.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelix.app.R;
import com.evdelix.app.register.view.CircleImageView;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills; unbind sets it to null, and a null value is how a
   * repeated unbind is detected.
   */
  private SettingActivity target;

  /**
   * Each of these View fields holds one clickable view so unbind can detach its listener;
   * display-only views such as tv_name need no such reference because nothing is attached to them.
   */
  private View view2131297199;

  private View view2131297200;

  private View view2131297188;

  private View view2131297202;

  private View view2131297190;

  private View view2131297201;

  private View view2131297204;

  private View view2131297193;

  private View view2131297205;

  private View view2131297195;

  private View view2131297198;

  private View view2131296994;

  private View view2131296343;

  private View view2131297789;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the activity window's decor view as the search root, so the activity's content view
    // must already be set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a layout lacking any listed id, or holding a view of a different
   * class, makes construction throw, and the message names the field from the description string
   * passed in.
   */
  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // view is reused for each clickable entry: it is found once, cast into the typed field,
    // stored, and then given the listener, so the field and the listener share one instance.
    View view;
    view = Utils.findRequiredView(source, R.id.relative_name, "field 'relative_name' and method 'setName'");
    target.relative_name = Utils.castView(view, R.id.relative_name, "field 'relative_name'", RelativeLayout.class);
    view2131297199 = view;
    // target is final so this anonymous listener can call back into the activity; the clicked view
    // passed as p0 is not used.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setName();
      }
    });
    // findRequiredViewAsType finds and casts in one call, and no reference is kept here because no
    // listener has to be removed later.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relative_phone, "field 'relative_phone' and method 'updatePhone'");
    target.relative_phone = Utils.castView(view, R.id.relative_phone, "field 'relative_phone'", RelativeLayout.class);
    view2131297200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updatePhone();
      }
    });
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relative_ads, "field 'relative_ads' and method 'setAds'");
    target.relative_ads = Utils.castView(view, R.id.relative_ads, "field 'relative_ads'", RelativeLayout.class);
    view2131297188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setAds();
      }
    });
    target.tv_ads = Utils.findRequiredViewAsType(source, R.id.tv_ads, "field 'tv_ads'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relative_sex, "field 'relative_sex' and method 'setSex'");
    target.relative_sex = Utils.castView(view, R.id.relative_sex, "field 'relative_sex'", RelativeLayout.class);
    view2131297202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSex();
      }
    });
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relative_birth, "field 'relative_birth' and method 'setBirth'");
    target.relative_birth = Utils.castView(view, R.id.relative_birth, "field 'relative_birth'", RelativeLayout.class);
    view2131297190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBirth();
      }
    });
    target.tv_birth = Utils.findRequiredViewAsType(source, R.id.tv_birth, "field 'tv_birth'", TextView.class);
    // The handler relaName and the field tv_relaname are used exactly as SettingActivity declares
    // them, so renaming either there requires the same change here.
    view = Utils.findRequiredView(source, R.id.relative_realname, "field 'relative_realname' and method 'relaName'");
    target.relative_realname = Utils.castView(view, R.id.relative_realname, "field 'relative_realname'", RelativeLayout.class);
    view2131297201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.relaName();
      }
    });
    target.tv_relaname = Utils.findRequiredViewAsType(source, R.id.tv_relaname, "field 'tv_relaname'", TextView.class);
    // tv_cache only shows text; clicks for clearing are handled by relative_clear below.
    target.tv_cache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tv_cache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relative_update_pwd, "field 'relative_update_pwd' and method 'updatePwd'");
    target.relative_update_pwd = Utils.castView(view, R.id.relative_update_pwd, "field 'relative_update_pwd'", RelativeLayout.class);
    view2131297204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updatePwd();
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_clear, "field 'relative_clear' and method 'clearCache'");
    target.relative_clear = Utils.castView(view, R.id.relative_clear, "field 'relative_clear'", RelativeLayout.class);
    view2131297193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearCache();
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_version, "field 'relative_version' and method 'setVersion'");
    target.relative_version = Utils.castView(view, R.id.relative_version, "field 'relative_version'", RelativeLayout.class);
    view2131297205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setVersion();
      }
    });
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relative_education, "field 'relative_education' and method 'setEdu'");
    target.relative_education = Utils.castView(view, R.id.relative_education, "field 'relative_education'", RelativeLayout.class);
    view2131297195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setEdu();
      }
    });
    // Each lookup is independent of the others, so relative_header being bound between
    // relative_education and tv_education does not change any result.
    view = Utils.findRequiredView(source, R.id.relative_header, "field 'relative_header' and method 'setHeader'");
    target.relative_header = Utils.castView(view, R.id.relative_header, "field 'relative_header'", RelativeLayout.class);
    view2131297198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setHeader();
      }
    });
    target.tv_education = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tv_education'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_out, "field 'login_out' and method 'loginOut'");
    // castView checks the class, so login_out must be a Button in the layout, not just any view.
    target.login_out = Utils.castView(view, R.id.login_out, "field 'login_out'", Button.class);
    view2131296994 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginOut();
      }
    });
    // The view with id setting_header must be a CircleImageView or this cast throws.
    target.setting_header = Utils.findRequiredViewAsType(source, R.id.setting_header, "field 'setting_header'", CircleImageView.class);
    // Field and method are both named bindWX here; the quoted description only feeds error
    // messages.
    view = Utils.findRequiredView(source, R.id.bind_wx, "field 'bindWX' and method 'bindWX'");
    target.bindWX = Utils.castView(view, R.id.bind_wx, "field 'bindWX'", TextView.class);
    view2131296343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindWX();
      }
    });
    // The field is unbindWX but the called method is unBindWX, with a capital B, so the two names
    // must be kept apart when editing.
    view = Utils.findRequiredView(source, R.id.unbind_wx, "field 'unbindWX' and method 'unBindWX'");
    target.unbindWX = Utils.castView(view, R.id.unbind_wx, "field 'unbindWX'", TextView.class);
    view2131297789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.unBindWX();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local lets this.target be cleared first, so any later call sees null and
    // throws instead of touching views that are already released.
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, SettingActivity no longer holds these views; any use of them by the activity
    // after unbind would throw NullPointerException.
    target.relative_name = null;
    target.tv_name = null;
    target.relative_phone = null;
    target.tv_phone = null;
    target.relative_ads = null;
    target.tv_ads = null;
    target.relative_sex = null;
    target.tv_sex = null;
    target.relative_birth = null;
    target.tv_birth = null;
    target.relative_realname = null;
    target.tv_relaname = null;
    target.tv_cache = null;
    target.relative_update_pwd = null;
    target.relative_clear = null;
    target.relative_version = null;
    target.tv_version = null;
    target.relative_education = null;
    target.relative_header = null;
    target.tv_education = null;
    target.login_out = null;
    target.setting_header = null;
    target.bindWX = null;
    target.unbindWX = null;

    // Removing each listener breaks the link from the view back to target through the anonymous
    // class, and the stored reference is then dropped. Every View field assigned in the
    // constructor has to be cleared here.
    view2131297199.setOnClickListener(null);
    view2131297199 = null;
    view2131297200.setOnClickListener(null);
    view2131297200 = null;
    view2131297188.setOnClickListener(null);
    view2131297188 = null;
    view2131297202.setOnClickListener(null);
    view2131297202 = null;
    view2131297190.setOnClickListener(null);
    view2131297190 = null;
    view2131297201.setOnClickListener(null);
    view2131297201 = null;
    view2131297204.setOnClickListener(null);
    view2131297204 = null;
    view2131297193.setOnClickListener(null);
    view2131297193 = null;
    view2131297205.setOnClickListener(null);
    view2131297205 = null;
    view2131297195.setOnClickListener(null);
    view2131297195 = null;
    view2131297198.setOnClickListener(null);
    view2131297198 = null;
    view2131296994.setOnClickListener(null);
    view2131296994 = null;
    view2131296343.setOnClickListener(null);
    view2131296343 = null;
    view2131297789.setOnClickListener(null);
    view2131297789 = null;
  }
}
