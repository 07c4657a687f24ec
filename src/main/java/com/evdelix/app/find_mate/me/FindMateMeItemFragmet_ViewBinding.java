/*
 * Finds the five views that FindMateMeItemFragmet declares with @BindView in the inflated layout,
 * assigns them to its fields, and sets them back to null on unbind.
 */
package com.evdelix.app.find_mate.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdelix.app.R;
import com.evdelix.app.find_mate.MySwipeRefreshLayout;

public class FindMateMeItemFragmet_ViewBinding implements Unbinder {
  private FindMateMeItemFragmet target;

  @UiThread
  public FindMateMeItemFragmet_ViewBinding(FindMateMeItemFragmet target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and names
    // the field in the message.
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", MySwipeRefreshLayout.class);
    target.mLlNull = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'mLlNull'", LinearLayout.class);
    target.mImgError = Utils.findRequiredViewAsType(source, R.id.img_error, "field 'mImgError'", ImageView.class);
    target.mTvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'mTvError'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindMateMeItemFragmet target = this.target;
    // Because target is cleared below, a second call to unbind throws here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mSrlRefresh = null;
    target.mLlNull = null;
    target.mImgError = null;
    target.mTvError = null;
  }
}
