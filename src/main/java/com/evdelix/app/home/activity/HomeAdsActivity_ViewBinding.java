/*
 * Binds HomeAdsActivity's RecyclerView field from the layout and nulls it on unbind. The lookup
 * throws if the id is missing or holds another view type, and unbind may run only once.
 */
package com.evdelix.app.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdelix.app.R;

public class HomeAdsActivity_ViewBinding implements Unbinder {
  private HomeAdsActivity target;

  @UiThread
  public HomeAdsActivity_ViewBinding(HomeAdsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeAdsActivity_ViewBinding(HomeAdsActivity target, View source) {
    this.target = target;

    target.ads_recycle_view = Utils.findRequiredViewAsType(source, R.id.ads_recycle_view, "field 'ads_recycle_view'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdsActivity target = this.target;
    // A cleared target marks a finished unbind, so a repeat call throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ads_recycle_view = null;
  }
}
