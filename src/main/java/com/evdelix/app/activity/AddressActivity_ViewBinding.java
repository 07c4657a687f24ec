/*
 * Links the address list RecyclerView into AddressActivity's field and clears that field again on
 * unbind.
 */
package com.evdelix.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdelix.app.R;

/**
 * Binds the views and click handlers of AddressActivity (written by hand in the generated form).
 */
public class AddressActivity_ViewBinding implements Unbinder {
  private AddressActivity target;

  @UiThread
  public AddressActivity_ViewBinding(AddressActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressActivity_ViewBinding(final AddressActivity target, View source) {
    this.target = target;

    // Throws if ads_recycle_view is missing from the layout or is not a RecyclerView. The quoted
    // text only names the field in that error.
    target.ads_recycle_view = Utils.findRequiredViewAsType(source, R.id.ads_recycle_view, "field 'ads_recycle_view'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressActivity target = this.target;
    // A second unbind throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ads_recycle_view = null;
  }
}
