/*
 * Binds BadPictureActivity's image view, which also acts as the only click target and calls
 * back(), and removes that listener on unbind.
 */
package com.evdelix.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelix.app.R;

/**
 * Binds the views and click handlers of BadPictureActivity (written by hand in the generated form).
 */
public class BadPictureActivity_ViewBinding implements Unbinder {
  private BadPictureActivity target;

  /**
   * Keeps the clicked view so unbind can take its listener off.
   */
  private View view2131296667;

  @UiThread
  public BadPictureActivity_ViewBinding(BadPictureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BadPictureActivity_ViewBinding(final BadPictureActivity target, View source) {
    this.target = target;

    View view;
    // One lookup fills both the field and the view that gets the listener, and throws if
    // R.id.image is missing.
    view = Utils.findRequiredView(source, R.id.image, "field 'image' and method 'back'");
    target.image = Utils.castView(view, R.id.image, "field 'image'", ImageView.class);
    view2131296667 = view;
    // ButterKnife's debouncing listener ignores fast repeat clicks, so back() is not called twice
    // by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BadPictureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;

    // Removes the listener so the view no longer holds the activity after unbind.
    view2131296667.setOnClickListener(null);
    view2131296667 = null;
  }
}
