/*
 * Wires PartnerManagerActivity's tab bar, list and refresh layout to the views with those ids. The
 * one-argument constructor searches the window's decor view. unbind nulls the three fields and may
 * run only once.
 */
package com.evdelix.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdelix.app.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Binds the views and click handlers of PartnerManagerActivity (written by hand in the generated form).
 */
public class PartnerManagerActivity_ViewBinding implements Unbinder {
  private PartnerManagerActivity target;

  @UiThread
  public PartnerManagerActivity_ViewBinding(PartnerManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartnerManagerActivity_ViewBinding(final PartnerManagerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, when the id is missing or the view is
    // of another type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refresh_view = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refresh_view'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartnerManagerActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.recyclerView = null;
    target.refresh_view = null;
  }
}
