/*
 * Binds views from a fragment layout to the fields of VideoFragment and routes taps on six of them
 * to the fragment's handler methods. The constructor looks up each view in the given root view,
 * casts it to the field's type and stores it on the target. For each clickable view it also keeps
 * its own reference, so that unbind can detach the listener later. unbind clears every field it
 * set, removes each listener and drops the target, and a second call throws.
 */
package com.evdelix.app.video.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelix.app.R;

public class VideoFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in. It is set to null by unbind, and that null is what makes
   * a repeated unbind fail.
   */
  private VideoFragment target;

  /**
   * Clickable views are held here as well as on the target, so unbind can still remove their
   * listeners after it has nulled the target's fields.
   */
  private View view2131297312;

  private View view2131296858;

  private View view2131297821;

  private View view2131297818;

  private View view2131297198;

  private View view2131297191;

  @UiThread
  public VideoFragment_ViewBinding(final VideoFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is absent from the layout or the
    // view has another type, so a layout that lacks any of these ids cannot be bound.
    target.swip_refresh = Utils.findRequiredViewAsType(source, R.id.swip_refresh, "field 'swip_refresh'", SwipeRefreshLayout.class);
    target.video_recycle = Utils.findRequiredViewAsType(source, R.id.video_recycle, "field 'video_recycle'", RecyclerView.class);
    // For a clickable view the plain View is found first and then cast for the field. That same
    // object is stored below and given the listener, so the field, the stored reference and the
    // listener all point at one instance.
    view = Utils.findRequiredView(source, R.id.sale_mine, "field 'sale_mine' and method 'myVideo'");
    target.sale_mine = Utils.castView(view, R.id.sale_mine, "field 'sale_mine'", LinearLayout.class);
    view2131297312 = view;
    // The debouncing listener ignores further taps until the main thread has run its reset, so a
    // fast double tap calls myVideo once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myVideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_county, "field 'linear_county' and method 'setCountry'");
    target.linear_county = Utils.castView(view, R.id.linear_county, "field 'linear_county'", LinearLayout.class);
    view2131296858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setCountry();
      }
    });
    view = Utils.findRequiredView(source, R.id.video_news, "field 'video_news' and method 'newsVideo'");
    target.video_news = Utils.castView(view, R.id.video_news, "field 'video_news'", LinearLayout.class);
    view2131297821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newsVideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.video_hot, "field 'video_hot' and method 'hotVideo'");
    target.video_hot = Utils.castView(view, R.id.video_hot, "field 'video_hot'", LinearLayout.class);
    view2131297818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hotVideo();
      }
    });
    // Text and background views are bound without listeners, so they need no stored reference for
    // unbind.
    target.tv_video_news = Utils.findRequiredViewAsType(source, R.id.tv_video_news, "field 'tv_video_news'", TextView.class);
    target.tv_video_hot = Utils.findRequiredViewAsType(source, R.id.tv_video_hot, "field 'tv_video_hot'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relative_header, "field 'relative_header' and method 'scollTop'");
    target.relative_header = Utils.castView(view, R.id.relative_header, "field 'relative_header'", RelativeLayout.class);
    view2131297198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scollTop();
      }
    });
    target.bg_video_news = Utils.findRequiredViewAsType(source, R.id.bg_video_news, "field 'bg_video_news'", RelativeLayout.class);
    target.bg_video_hot = Utils.findRequiredViewAsType(source, R.id.bg_video_hot, "field 'bg_video_hot'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.relative_camera, "field 'relative_camera' and method 'setCamera'");
    target.relative_camera = Utils.castView(view, R.id.relative_camera, "field 'relative_camera'", RelativeLayout.class);
    view2131297191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setCamera();
      }
    });
    target.video_county = Utils.findRequiredViewAsType(source, R.id.video_county, "field 'video_county'", TextView.class);
    // new_img and hot_img are stored as plain View with no cast, so any view type with these ids
    // is accepted.
    target.new_img = Utils.findRequiredView(source, R.id.new_img, "field 'new_img'");
    target.hot_img = Utils.findRequiredView(source, R.id.hot_img, "field 'hot_img'");
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoFragment target = this.target;
    // One-shot guard: the target is copied to a local before this.target is cleared, so its fields
    // can still be nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swip_refresh = null;
    target.video_recycle = null;
    target.sale_mine = null;
    target.linear_county = null;
    target.video_news = null;
    target.video_hot = null;
    target.tv_video_news = null;
    target.tv_video_hot = null;
    target.relative_header = null;
    target.bg_video_news = null;
    target.bg_video_hot = null;
    target.relative_camera = null;
    target.video_county = null;
    target.new_img = null;
    target.hot_img = null;

    // Each listener is removed before its view is released, so the views no longer hold the
    // anonymous listeners, and through them the fragment.
    view2131297312.setOnClickListener(null);
    view2131297312 = null;
    view2131296858.setOnClickListener(null);
    view2131296858 = null;
    view2131297821.setOnClickListener(null);
    view2131297821 = null;
    view2131297818.setOnClickListener(null);
    view2131297818 = null;
    view2131297198.setOnClickListener(null);
    view2131297198 = null;
    view2131297191.setOnClickListener(null);
    view2131297191 = null;
  }
}
