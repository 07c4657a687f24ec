/*
 * Connects StoreDetailActivity to its layout. Seven views, among them a custom BackView, a
 * RecyclerView, a TwinklingRefreshLayout and the store name and address labels, are found by id
 * and assigned to the activity's fields. The share icon is routed to storeShare. unbind nulls
 * every field it set and detaches the share listener, throwing if the bindings were already
 * cleared.
 */
package com.evdelix.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelix.app.R;
import com.evdelix.app.view.BackView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Binds the views and click handlers of StoreDetailActivity (written by hand in the generated form).
 */
public class StoreDetailActivity_ViewBinding implements Unbinder {
  private StoreDetailActivity target;

  /**
   * The only clickable view, and so the only view this class must keep a reference to.
   */
  private View viewIvStoreShare;

  @UiThread
  public StoreDetailActivity_ViewBinding(StoreDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreDetailActivity_ViewBinding(final StoreDetailActivity target, View source) {
    this.target = target;

    View view;
    // BackView is a project view type; the lookup casts to it and fails with the field name if the
    // layout holds a different class.
    target.backView = Utils.findRequiredViewAsType(source, R.id.back_view, "field 'backView'", BackView.class);
    target.tv_store_name = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tv_store_name'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.iv_head_portrait = Utils.findRequiredViewAsType(source, R.id.iv_head_portrait, "field 'iv_head_portrait'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", TwinklingRefreshLayout.class);
    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_store_share, "method 'storeShare'");
    viewIvStoreShare = view;
    // The listener is anonymous and captures target, which is why unbind must clear it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.storeShare();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the seven fields lets the views be released while the activity object itself may
    // still be referenced.
    target.backView = null;
    target.tv_store_name = null;
    target.tv_address = null;
    target.iv_head_portrait = null;
    target.recyclerView = null;
    target.refreshView = null;
    target.ll_parent = null;

    viewIvStoreShare.setOnClickListener(null);
    viewIvStoreShare = null;
  }
}
