/*
 * Wires SaleRecordActivity to its layout. The constructor finds the tab strip and the pager by id
 * and stores them in the activity's fields. It also routes taps on the back button to the
 * activity's no-argument onClick. unbind reverses all of this and may be called only once.
 */
package com.evdelix.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelix.app.R;

/**
 * Binds the views and click handlers of SaleRecordActivity (written by hand in the generated form).
 */
public class SaleRecordActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which nulls it so that a second unbind fails fast with
   * IllegalStateException.
   */
  private SaleRecordActivity target;

  private View viewBtnBack;

  @UiThread
  public SaleRecordActivity_ViewBinding(SaleRecordActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaleRecordActivity_ViewBinding(final SaleRecordActivity target, View source) {
    this.target = target;

    View view;
    target.tabTitle = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'tabTitle'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabTitle = null;
    target.viewPager = null;

    // Removing the listener drops the anonymous class's reference to the activity before the field
    // is cleared.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
