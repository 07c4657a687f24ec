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

  @UiThread
  public BadPictureActivity_ViewBinding(BadPictureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BadPictureActivity_ViewBinding(final BadPictureActivity target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BadPictureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
  }
}
