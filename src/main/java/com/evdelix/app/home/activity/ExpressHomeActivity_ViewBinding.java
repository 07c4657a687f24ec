/*
 * Connects an ExpressHomeActivity to its layout. The constructor looks up one TextView, four
 * LinearLayouts and two Buttons by id and stores each in the activity's matching field. It also
 * gives six of those views a click listener that calls a matching activity method. Each clicked
 * view is kept in a field here so that unbind can later remove its listener. unbind may run once;
 * a second call throws.
 */
package com.evdelix.app.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelix.app.R;

public class ExpressHomeActivity_ViewBinding implements Unbinder {
  private ExpressHomeActivity target;

  /**
   * Holds the express_mine view so unbind can detach its listener. Each view-numbered field below
   * does the same for one other clicked view.
   */
  private View view2131296562;

  private View view2131296858;

  private View view2131297043;

  private View view2131297049;

  private View view2131296370;

  private View view2131296369;

  @UiThread
  public ExpressHomeActivity_ViewBinding(ExpressHomeActivity target) {
    // With no source given, lookups search the whole window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpressHomeActivity_ViewBinding(final ExpressHomeActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a TextView. The quoted text names the field
    // in that error.
    target.express_county = Utils.findRequiredViewAsType(source, R.id.express_county, "field 'express_county'", TextView.class);
    // One lookup serves both the field and the click handler. castView then checks the type, so a
    // layout with a different widget under this id fails here, at bind time, not at first use.
    view = Utils.findRequiredView(source, R.id.express_mine, "field 'express_mine' and method 'expressMine'");
    target.express_mine = Utils.castView(view, R.id.express_mine, "field 'express_mine'", LinearLayout.class);
    view2131296562 = view;
    // A debounced listener: a tap that arrives while a previous click is still settling is dropped
    // before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.expressMine();
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_county, "field 'linear_county' and method 'chooseAds'");
    target.linear_county = Utils.castView(view, R.id.linear_county, "field 'linear_county'", LinearLayout.class);
    view2131296858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseAds();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_billing, "field 'my_billing' and method 'myBilling'");
    target.my_billing = Utils.castView(view, R.id.my_billing, "field 'my_billing'", LinearLayout.class);
    view2131297043 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myBilling();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_orders, "field 'my_orders' and method 'myOrders'");
    target.my_orders = Utils.castView(view, R.id.my_orders, "field 'my_orders'", LinearLayout.class);
    view2131297049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myOrders();
      }
    });
    // btn_my_orders and btn_my_billing call myOrders2 and myBilling2, which are separate from the
    // LinearLayout handlers above.
    view = Utils.findRequiredView(source, R.id.btn_my_orders, "field 'btn_my_orders' and method 'myOrders2'");
    target.btn_my_orders = Utils.castView(view, R.id.btn_my_orders, "field 'btn_my_orders'", Button.class);
    view2131296370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myOrders2();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_my_billing, "field 'btn_my_billing' and method 'myBilling2'");
    target.btn_my_billing = Utils.castView(view, R.id.btn_my_billing, "field 'btn_my_billing'", Button.class);
    view2131296369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myBilling2();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpressHomeActivity target = this.target;
    // A null target means unbind already ran, so a repeat call is rejected instead of being
    // ignored.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.express_county = null;
    target.express_mine = null;
    target.linear_county = null;
    target.my_billing = null;
    target.my_orders = null;
    target.btn_my_orders = null;
    target.btn_my_billing = null;

    // Removing the listeners stops the views from holding anonymous classes that reference the
    // activity.
    view2131296562.setOnClickListener(null);
    view2131296562 = null;
    view2131296858.setOnClickListener(null);
    view2131296858 = null;
    view2131297043.setOnClickListener(null);
    view2131297043 = null;
    view2131297049.setOnClickListener(null);
    view2131297049 = null;
    view2131296370.setOnClickListener(null);
    view2131296370 = null;
    view2131296369.setOnClickListener(null);
    view2131296369 = null;
  }
}
