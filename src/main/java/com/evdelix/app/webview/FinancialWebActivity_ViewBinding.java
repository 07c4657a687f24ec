/*
 * Connects FinancialWebActivity's financial_web field to the WebView in its layout, and clears
 * that field again in unbind; each binding can be unbound only once.
 */
package com.evdelix.app.webview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdelix.app.R;

public class FinancialWebActivity_ViewBinding implements Unbinder {
  private FinancialWebActivity target;

  @UiThread
  public FinancialWebActivity_ViewBinding(FinancialWebActivity target) {
    // Uses the activity's whole decor view as the root in which R.id.financial_web is looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinancialWebActivity_ViewBinding(FinancialWebActivity target, View source) {
    this.target = target;

    target.financial_web = Utils.findRequiredViewAsType(source, R.id.financial_web, "field 'financial_web'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinancialWebActivity target = this.target;
    // The first unbind nulls target, so any later call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.financial_web = null;
  }
}
