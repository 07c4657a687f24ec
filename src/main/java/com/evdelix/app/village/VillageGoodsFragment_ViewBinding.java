/*
 * Connects a VillageGoodsFragment to its layout. The constructor finds each required view by id,
 * casts it into the matching fragment field, and attaches click listeners that call the fragment's
 * handlers. The views that received listeners are also kept here. unbind then clears the
 * fragment's fields, detaches those listeners and drops the fragment, and a second unbind throws.
 */
package com.evdelix.app.village;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelix.app.R;
import com.youth.banner.Banner;

public class VillageGoodsFragment_ViewBinding implements Unbinder {
  private VillageGoodsFragment target;

  /**
   * These are kept only so unbind can remove their click listeners.
   */
  private View saleShopcartView;
  private View saleMineView;
  private View villageBannerView;
  private View linearCountyView;

  @UiThread
  public VillageGoodsFragment_ViewBinding(final VillageGoodsFragment target, View source) {
    this.target = target;

    target.village_recycle = Utils.findRequiredViewAsType(source, R.id.village_recycle, "field 'village_recycle'", RecyclerView.class);
    target.swip_refresh = Utils.findRequiredViewAsType(source, R.id.swip_refresh, "field 'swip_refresh'", SwipeRefreshLayout.class);
    target.village_county = Utils.findRequiredViewAsType(source, R.id.village_county, "field 'village_county'", TextView.class);
    View view;
    // The description string names the field and method in the error raised when the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.sale_shopcart, "field 'sale_shopcart' and method 'shopCart'");
    target.sale_shopcart = Utils.castView(view, R.id.sale_shopcart, "field 'sale_shopcart'", LinearLayout.class);
    saleShopcartView = view;
    // The debouncing listener ignores a second click that arrives before the first is reset, so a
    // quick double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shopCart();
      }
    });
    view = Utils.findRequiredView(source, R.id.sale_mine, "field 'sale_mine' and method 'saleMine'");
    target.sale_mine = Utils.castView(view, R.id.sale_mine, "field 'sale_mine'", LinearLayout.class);
    saleMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saleMine();
      }
    });
    view = Utils.findRequiredView(source, R.id.village_banner, "field 'village_banner' and method 'intentApply'");
    target.village_banner = Utils.castView(view, R.id.village_banner, "field 'village_banner'", Banner.class);
    villageBannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intentApply();
      }
    });
    // The county row has no field, so only its listener is bound.
    view = Utils.findRequiredView(source, R.id.linear_county, "method 'chooseAds'");
    linearCountyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseAds();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VillageGoodsFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.village_recycle = null;
    target.swip_refresh = null;
    target.village_county = null;
    target.sale_shopcart = null;
    target.sale_mine = null;
    target.village_banner = null;

    // Removing the listeners stops these views from calling into a fragment that has been
    // released.
    saleShopcartView.setOnClickListener(null);
    saleShopcartView = null;
    saleMineView.setOnClickListener(null);
    saleMineView = null;
    villageBannerView.setOnClickListener(null);
    villageBannerView = null;
    linearCountyView.setOnClickListener(null);
    linearCountyView = null;
  }
}
