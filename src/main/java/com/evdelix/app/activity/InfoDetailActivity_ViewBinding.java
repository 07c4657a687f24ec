/*
 * Connects the fields and click handling of InfoDetailActivity to the views found under a source
 * view, and undoes that on unbind. Each lookup uses the butterknife Utils "required" helpers,
 * which fail with a message naming the field when an id is missing or has the wrong type. The five
 * clickable views are kept in fields, each with a debouncing listener that forwards to viewClicks,
 * so unbind can detach them. unbind clears the activity's view fields and may run only once.
 */
package com.evdelix.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelix.app.R;

public class InfoDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind sets it to null, and a later unbind detects that and throws.
   */
  private InfoDetailActivity target;

  /**
   * Kept only so unbind can remove the click listeners set on these views.
   */
  private View imageOneView;
  private View imageTwoView;
  private View imageThreeView;
  private View passView;
  private View rejectView;

  @UiThread
  public InfoDetailActivity_ViewBinding(InfoDetailActivity target) {
    // Searches the activity's whole window by using its decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfoDetailActivity_ViewBinding(final InfoDetailActivity target, View source) {
    this.target = target;

    // A reused temporary for views that need both a field assignment and a click listener.
    View view;
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvIDNumber = Utils.findRequiredViewAsType(source, R.id.tv_id_number, "field 'tvIDNumber'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvHealthStatus = Utils.findRequiredViewAsType(source, R.id.tv_health_status, "field 'tvHealthStatus'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_family_address, "field 'tvAddress'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvPeopleName = Utils.findRequiredViewAsType(source, R.id.tv_the_people, "field 'tvPeopleName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_the_number, "field 'tvNumber'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // Views that are both a field and a click target are found once, cast for the field, then
    // given the listener. The message names both uses so a missing id says which binding failed.
    view = Utils.findRequiredView(source, R.id.image_one, "field 'imageOne' and method 'viewClicks'");
    target.imageOne = Utils.castView(view, R.id.image_one, "field 'imageOne'", ImageView.class);
    imageOneView = view;
    // The butterknife debouncing listener suppresses rapid repeat clicks before forwarding the
    // tapped view, whose id viewClicks switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_two, "field 'imageTwo' and method 'viewClicks'");
    target.imageTwo = Utils.castView(view, R.id.image_two, "field 'imageTwo'", ImageView.class);
    imageTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_three, "field 'imageThree' and method 'viewClicks'");
    target.imageThree = Utils.castView(view, R.id.image_three, "field 'imageThree'", ImageView.class);
    imageThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClicks(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.rlName = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    target.rlSex = Utils.findRequiredViewAsType(source, R.id.rl_sex, "field 'rlSex'", RelativeLayout.class);
    target.rlAge = Utils.findRequiredViewAsType(source, R.id.rl_age, "field 'rlAge'", RelativeLayout.class);
    target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    target.rlHealth = Utils.findRequiredViewAsType(source, R.id.rl_health, "field 'rlHealth'", RelativeLayout.class);
    target.rlIdCard = Utils.findRequiredViewAsType(source, R.id.rl_id_card, "field 'rlIdCard'", RelativeLayout.class);
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    target.rlRemark = Utils.findRequiredViewAsType(source, R.id.rl_remark, "field 'rlRemark'", RelativeLayout.class);
    target.rlThePeople = Utils.findRequiredViewAsType(source, R.id.rl_the_people, "field 'rlThePeople'", RelativeLayout.class);
    target.rlTheNumber = Utils.findRequiredViewAsType(source, R.id.rl_the_number, "field 'rlTheNumber'", RelativeLayout.class);
    target.rlTime = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
    target.rlImage = Utils.findRequiredViewAsType(source, R.id.rl_image, "field 'rlImage'", RelativeLayout.class);
    target.rlRebackMoney = Utils.findRequiredViewAsType(source, R.id.rl_reback_money, "field 'rlRebackMoney'", RelativeLayout.class);
    // These are plain View fields, so no cast is needed after the lookup.
    target.viewName = Utils.findRequiredView(source, R.id.view_name, "field 'viewName'");
    target.viewSex = Utils.findRequiredView(source, R.id.view_sex, "field 'viewSex'");
    target.viewAge = Utils.findRequiredView(source, R.id.view_age, "field 'viewAge'");
    target.viewPhone = Utils.findRequiredView(source, R.id.view_phone, "field 'viewPhone'");
    target.viewHealth = Utils.findRequiredView(source, R.id.view_health, "field 'viewHealth'");
    target.viewIDCard = Utils.findRequiredView(source, R.id.view_id_card, "field 'viewIDCard'");
    target.viewAddress = Utils.findRequiredView(source, R.id.view_address, "field 'viewAddress'");
    target.viewRemark = Utils.findRequiredView(source, R.id.view_remark, "field 'viewRemark'");
    target.viewPeople = Utils.findRequiredView(source, R.id.view_the_people, "field 'viewPeople'");
    target.viewNumber = Utils.findRequiredView(source, R.id.view_number, "field 'viewNumber'");
    target.viewTime = Utils.findRequiredView(source, R.id.view_time, "field 'viewTime'");
    target.llBottoms = Utils.findRequiredViewAsType(source, R.id.ll_bottoms, "field 'llBottoms'", LinearLayout.class);
    // The pass and reject buttons have no field in the activity; the view is kept here only for
    // its listener.
    view = Utils.findRequiredView(source, R.id.tv_pass, "method 'viewClicks'");
    passView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reject, "method 'viewClicks'");
    rejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClicks(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared first, so a second call reaches the
    // null check and throws instead of running again.
    InfoDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields means the activity no longer holds its views after unbinding.
    target.tvStatus = null;
    target.tvReason = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvIDNumber = null;
    target.tvSex = null;
    target.tvAge = null;
    target.tvHealthStatus = null;
    target.tvAddress = null;
    target.tvRemark = null;
    target.tvPeopleName = null;
    target.tvNumber = null;
    target.tvTime = null;
    target.imageOne = null;
    target.imageTwo = null;
    target.imageThree = null;
    target.recyclerView = null;
    target.rlName = null;
    target.rlSex = null;
    target.rlAge = null;
    target.rlPhone = null;
    target.rlHealth = null;
    target.rlIdCard = null;
    target.rlAddress = null;
    target.rlRemark = null;
    target.rlThePeople = null;
    target.rlTheNumber = null;
    target.rlTime = null;
    target.rlImage = null;
    target.rlRebackMoney = null;
    target.viewName = null;
    target.viewSex = null;
    target.viewAge = null;
    target.viewPhone = null;
    target.viewHealth = null;
    target.viewIDCard = null;
    target.viewAddress = null;
    target.viewRemark = null;
    target.viewPeople = null;
    target.viewNumber = null;
    target.viewTime = null;
    target.llBottoms = null;

    // Removing each listener drops the anonymous class that captured target, so the views no
    // longer reach the activity.
    imageOneView.setOnClickListener(null);
    imageOneView = null;
    imageTwoView.setOnClickListener(null);
    imageTwoView = null;
    imageThreeView.setOnClickListener(null);
    imageThreeView = null;
    passView.setOnClickListener(null);
    passView = null;
    rejectView.setOnClickListener(null);
    rejectView = null;
  }
}
