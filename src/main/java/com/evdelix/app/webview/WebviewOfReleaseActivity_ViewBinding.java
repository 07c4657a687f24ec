/*
 * ButterKnife Unbinder for WebviewOfReleaseActivity. It binds web_parent to a RelativeLayout and
 * mWebView to the WebView with id webView in the source view. unbind nulls both fields once; a
 * second call throws IllegalStateException.
 */
package com.evdelix.app.webview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdelix.app.R;

public class WebviewOfReleaseActivity_ViewBinding implements Unbinder {
  private WebviewOfReleaseActivity target;

  @UiThread
  public WebviewOfReleaseActivity_ViewBinding(WebviewOfReleaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebviewOfReleaseActivity_ViewBinding(WebviewOfReleaseActivity target, View source) {
    this.target = target;

    target.web_parent = Utils.findRequiredViewAsType(source, R.id.web_parent, "field 'web_parent'", RelativeLayout.class);
    // The field name differs from the id, so the lookup uses id webView.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebviewOfReleaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the null check.
    this.target = null;

    target.web_parent = null;
    target.mWebView = null;
  }
}
