/*
 * Assigns TestFragment's swipe refresh layout and financial RecyclerView from the given root view,
 * and nulls both on unbind. There are no click bindings, so unbind only clears fields.
 */
package com.evdelix.app.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdelix.app.R;

/**
 * Binds the refresh layout and the list of TestFragment.
 */
public class TestFragment_ViewBinding implements Unbinder {
  private TestFragment target;

  @UiThread
  public TestFragment_ViewBinding(TestFragment target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing or the view has a different type. The layout must
    // therefore contain a SwipeRefreshLayout named swipeLayout and a RecyclerView named
    // financial_recycle.
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.financial_recycle = Utils.findRequiredViewAsType(source, R.id.financial_recycle, "field 'financial_recycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeLayout = null;
    target.financial_recycle = null;
  }
}
