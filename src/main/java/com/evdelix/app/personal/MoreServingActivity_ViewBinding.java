/*
 * Connects a MoreServingActivity to the views of its layout. The constructor finds each required
 * view under the given root, stores it in the activity's fields, and attaches click listeners that
 * call the activity's handler methods. The numbered view fields keep each clickable view so that
 * unbind can detach its listener, and unbind undoes the whole binding. The constructor must run
 * before any bound field or handler of the activity is used, and unbind may run only once.
 */
package com.evdelix.app.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelix.app.R;

public class MoreServingActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it is set to null by unbind, which is how a second
   * unbind is detected.
   */
  private MoreServingActivity target;

  /**
   * Holds the find_job view so unbind can remove the listener set on it; each numbered view field
   * below does the same for one clickable view, and the last one is for my_opera.
   */
  private View view2131296574;

  private View view2131297370;

  private View view2131296575;

  private View view2131297361;

  private View view2131297044;

  private View view2131297308;

  private View view2131297045;

  private View view2131297048;

  private View view2131296853;

  private View view2131297504;

  private View view2131297047;

  @UiThread
  public MoreServingActivity_ViewBinding(MoreServingActivity target) {
    // Searches from the window's decor view, so any view in the window can be found, provided the
    // layout is already set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreServingActivity_ViewBinding(final MoreServingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException that includes this text when the id is
    // absent, so a layout missing any of these views fails here rather than later on a null field.
    view = Utils.findRequiredView(source, R.id.find_job, "field 'find_job' and method 'myJob'");
    // castView throws if the view found is not a TextView, so a change of view type in the layout
    // surfaces when binding.
    target.find_job = Utils.castView(view, R.id.find_job, "field 'find_job'", TextView.class);
    view2131296574 = view;
    // The debouncing listener drops clicks repeated in rapid succession, so a quick double tap
    // calls myJob once; the anonymous class captures target, which is why unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myJob();
      }
    });
    view = Utils.findRequiredView(source, R.id.small_video_my, "field 'small_video_my' and method 'smallVideo'");
    target.small_video_my = Utils.castView(view, R.id.small_video_my, "field 'small_video_my'", TextView.class);
    view2131297370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.smallVideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.find_mate, "field 'find_mate' and method 'findMate'");
    target.find_mate = Utils.castView(view, R.id.find_mate, "field 'find_mate'", TextView.class);
    view2131296575 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.findMate();
      }
    });
    view = Utils.findRequiredView(source, R.id.ship_ads, "field 'ship_ads' and method 'shipAds'");
    target.ship_ads = Utils.castView(view, R.id.ship_ads, "field 'ship_ads'", TextView.class);
    view2131297361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shipAds();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_demond, "field 'my_demond' and method 'myDemand'");
    target.my_demond = Utils.castView(view, R.id.my_demond, "field 'my_demond'", TextView.class);
    view2131297044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myDemand();
      }
    });
    view = Utils.findRequiredView(source, R.id.sale, "field 'sale' and method 'sale'");
    target.sale = Utils.castView(view, R.id.sale, "field 'sale'", TextView.class);
    view2131297308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sale();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_express, "field 'my_express' and method 'myExpress'");
    target.my_express = Utils.castView(view, R.id.my_express, "field 'my_express'", TextView.class);
    view2131297045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myExpress();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_order, "field 'my_order' and method 'myOrder'");
    target.my_order = Utils.castView(view, R.id.my_order, "field 'my_order'", TextView.class);
    view2131297048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.limite_order, "field 'limite_order' and method 'limite_order'");
    target.limite_order = Utils.castView(view, R.id.limite_order, "field 'limite_order'", TextView.class);
    view2131296853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limite_order();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_admission, "field 'tv_admission' and method 'admission'");
    target.tv_admission = Utils.castView(view, R.id.tv_admission, "field 'tv_admission'", TextView.class);
    view2131297504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.admission();
      }
    });
    // These three views get fields but no click handler, so no numbered field is kept for them and
    // unbind only nulls their fields.
    target.tv_666 = Utils.findRequiredViewAsType(source, R.id.tv_666, "field 'tv_666'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.userGrade_business = Utils.findRequiredViewAsType(source, R.id.userGrade_business, "field 'userGrade_business'", LinearLayout.class);
    // my_opera gets a click handler but no activity field; only view2131297047 keeps it reachable
    // so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.my_opera, "method 'myOpera'");
    view2131297047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myOpera();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before this.target is cleared, so the nulling below can
    // still run while the cleared field already marks the binding as finished.
    MoreServingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views; code in the activity that
    // runs after unbind sees null.
    target.find_job = null;
    target.small_video_my = null;
    target.find_mate = null;
    target.ship_ads = null;
    target.my_demond = null;
    target.sale = null;
    target.my_express = null;
    target.my_order = null;
    target.limite_order = null;
    target.tv_admission = null;
    target.tv_666 = null;
    target.tv_2 = null;
    target.userGrade_business = null;

    // Each listener is removed before its field is nulled, so a view that outlives the activity no
    // longer holds the listener and, through it, the activity.
    view2131296574.setOnClickListener(null);
    view2131296574 = null;
    view2131297370.setOnClickListener(null);
    view2131297370 = null;
    view2131296575.setOnClickListener(null);
    view2131296575 = null;
    view2131297361.setOnClickListener(null);
    view2131297361 = null;
    view2131297044.setOnClickListener(null);
    view2131297044 = null;
    view2131297308.setOnClickListener(null);
    view2131297308 = null;
    view2131297045.setOnClickListener(null);
    view2131297045 = null;
    view2131297048.setOnClickListener(null);
    view2131297048 = null;
    view2131296853.setOnClickListener(null);
    view2131296853 = null;
    view2131297504.setOnClickListener(null);
    view2131297504 = null;
    view2131297047.setOnClickListener(null);
    view2131297047 = null;
  }
}
