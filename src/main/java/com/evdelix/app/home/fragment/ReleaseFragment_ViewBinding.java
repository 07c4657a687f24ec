/*
 * Connects six clickable views of ReleaseFragment's layout to its releaseClicks method and
 * detaches them again. The constructor looks up each id in source, keeps the found view in its own
 * field and installs a DebouncingOnClickListener that forwards the clicked view. unbind clears the
 * target, removes every listener and drops the view references. Calling it a second time throws
 * IllegalStateException.
 */
package com.evdelix.app.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelix.app.R;

public class ReleaseFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null value is also the sign that the bindings have already been
   * cleared.
   */
  private ReleaseFragment target;

  /**
   * Each field holds one bound view so unbind can remove its listener. The six fields follow the
   * order of the ids in the constructor.
   */
  private View view2131296911;
  private View view2131296910;
  private View view2131296922;
  private View view2131296982;
  private View view2131296932;
  private View view2131296907;

  @UiThread
  public ReleaseFragment_ViewBinding(final ReleaseFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from source; the text given here names the
    // target method in that failure message.
    view = Utils.findRequiredView(source, R.id.ll_find_partner, "method 'releaseClicks'");
    view2131296911 = view;
    // The debouncing listener suppresses a click that follows another too quickly, so a fast
    // double tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.releaseClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_find_job, "method 'releaseClicks'");
    view2131296910 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.releaseClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_little_video, "method 'releaseClicks'");
    view2131296922 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.releaseClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_watch_opera, "method 'releaseClicks'");
    view2131296982 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.releaseClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_native, "method 'releaseClicks'");
    view2131296932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.releaseClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_express, "method 'releaseClicks'");
    view2131296907 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.releaseClicks(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind fails here, before any listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener drops the reference to the fragment held by the listener, and clearing
    // the field drops the view.
    view2131296911.setOnClickListener(null);
    view2131296911 = null;
    view2131296910.setOnClickListener(null);
    view2131296910 = null;
    view2131296922.setOnClickListener(null);
    view2131296922 = null;
    view2131296982.setOnClickListener(null);
    view2131296982 = null;
    view2131296932.setOnClickListener(null);
    view2131296932 = null;
    view2131296907.setOnClickListener(null);
    view2131296907 = null;
  }
}
