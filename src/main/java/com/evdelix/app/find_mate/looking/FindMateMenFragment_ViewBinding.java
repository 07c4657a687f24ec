/*
 * ButterKnife-style binder that looks up FindMateMenFragment's four views in the inflated layout
 * and assigns them to its fields, then nulls them on unbind.
 */
package com.evdelix.app.find_mate.looking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdelix.app.R;

public class FindMateMenFragment_ViewBinding implements Unbinder {
  private FindMateMenFragment target;

  @UiThread
  public FindMateMenFragment_ViewBinding(FindMateMenFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, so a
    // mismatched layout fails right at bind time.
    target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", LinearLayout.class);
    target.mLlTop2 = Utils.findRequiredViewAsType(source, R.id.ll_top2, "field 'mLlTop2'", LinearLayout.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindMateMenFragment target = this.target;
    // The target is cleared before the fields, so a second unbind call throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlTop = null;
    target.mLlTop2 = null;
    target.mAppbar = null;
    target.mViewpager = null;
  }
}
