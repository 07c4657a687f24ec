/*
 * Binds RichTextActivity's WebView field from the layout and clears it on unbind. The lookup
 * throws when the id is absent or is not a WebView, and a second unbind throws.
 */
package com.evdelix.app.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdelix.app.R;

public class RichTextActivity_ViewBinding implements Unbinder {
  private RichTextActivity target;

  @UiThread
  public RichTextActivity_ViewBinding(RichTextActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RichTextActivity_ViewBinding(RichTextActivity target, View source) {
    this.target = target;

    target.web_rich = Utils.findRequiredViewAsType(source, R.id.web_rich, "field 'web_rich'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RichTextActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.web_rich = null;
  }
}
