/*
 * Looks up MessageFragment's WebView under the given root and assigns it to web_msg. unbind nulls
 * that field and rejects a second call.
 */
package com.evdelix.app.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdelix.app.R;

/**
 * Binds the WebView of MessageFragment.
 */
public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  @UiThread
  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    target.web_msg = Utils.findRequiredViewAsType(source, R.id.web_msg, "field 'web_msg'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the reference is dropped. The WebView itself is not stopped or destroyed here, so the
    // fragment has to handle that on its own.
    target.web_msg = null;
  }
}
