/*
 * Binds ProtocolActivityOld's WebView field to the view with id gj_protocol, searched under the
 * given root or the activity's decor view. The lookup throws, naming the field, if the layout
 * lacks that id.
 */
package com.evdelix.app.register.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdelix.app.R;

public class ProtocolActivityOld_ViewBinding implements Unbinder {
  private ProtocolActivityOld target;

  @UiThread
  public ProtocolActivityOld_ViewBinding(ProtocolActivityOld target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProtocolActivityOld_ViewBinding(ProtocolActivityOld target, View source) {
    this.target = target;

    target.gj_protocol = Utils.findRequiredViewAsType(source, R.id.gj_protocol, "field 'gj_protocol'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProtocolActivityOld target = this.target;
    // Clearing target right after this check makes any repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gj_protocol = null;
  }
}
