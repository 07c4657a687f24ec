/*
 * ButterKnife Unbinder for WebActivity. It binds the webView field to the BridgeWebView with id
 * webView; it wires no click handlers. unbind nulls the field, and a second unbind throws
 * IllegalStateException.
 */
package com.evdelix.app.webview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdelix.app.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;

/**
 * Binds the views and click handlers of WebActivity (written by hand in the generated form).
 */
public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  @UiThread
  public WebActivity_ViewBinding(WebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a BridgeWebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", BridgeWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
