/*
 * ButterKnife-style binder for FindMateMeFragment. It looks up ten views by id and assigns them to
 * the fragment's fields. It also wires tv_authorized's click to onViewClicked. unbind nulls the
 * fields and removes that listener.
 */
package com.evdelix.app.find_mate.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelix.app.R;
import com.evdelix.app.find_mate.looking.MyViewPager;
import com.evdelix.app.register.view.CircleImageView;

public class FindMateMeFragment_ViewBinding implements Unbinder {
  private FindMateMeFragment target;

  /**
   * Holds the tv_authorized view so unbind can detach its click listener after the fragment field
   * has been cleared.
   */
  private View tvAuthorizedView;

  @UiThread
  public FindMateMeFragment_ViewBinding(final FindMateMeFragment target, View source) {
    this.target = target;

    target.mImgHeaderPer = Utils.findRequiredViewAsType(source, R.id.img_header_per, "field 'mImgHeaderPer'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvReleaseNum = Utils.findRequiredViewAsType(source, R.id.tv_release_num, "field 'mTvReleaseNum'", TextView.class);
    target.mTvCollectionNum = Utils.findRequiredViewAsType(source, R.id.tv_collection_num, "field 'mTvCollectionNum'", TextView.class);
    target.mTvWarning = Utils.findRequiredViewAsType(source, R.id.tv_warning, "field 'mTvWarning'", TextView.class);
    // The lookup and the cast are separate steps because the same view is both stored in a field
    // and given a click listener. The description string names both uses for the error message.
    View view = Utils.findRequiredView(source, R.id.tv_authorized, "field 'mTvAuthorized' and method 'onViewClicked'");
    target.mTvAuthorized = Utils.castView(view, R.id.tv_authorized, "field 'mTvAuthorized'", TextView.class);
    tvAuthorizedView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // released, so a double tap opens WebActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", LinearLayout.class);
    target.mLlRenZen = Utils.findRequiredViewAsType(source, R.id.ll_renzen, "field 'mLlRenZen'", LinearLayout.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
    // Bound as MyViewPager, so the layout must declare that class for this id, or the cast check
    // throws.
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", MyViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindMateMeFragment target = this.target;
    // The target is cleared first, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgHeaderPer = null;
    target.mTvName = null;
    target.mTvReleaseNum = null;
    target.mTvCollectionNum = null;
    target.mTvWarning = null;
    target.mTvAuthorized = null;
    target.mLlTop = null;
    target.mLlRenZen = null;
    target.mAppbar = null;
    target.mViewpager = null;

    // Removing the listener drops the reference to the fragment that the view holds through the
    // anonymous class.
    tvAuthorizedView.setOnClickListener(null);
    tvAuthorizedView = null;
  }
}
