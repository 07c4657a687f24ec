/*
 * Connects `ChangeUrlActivity`'s list and current-URL label to views by id and routes debounced
 * clicks on `tv_change` to `changeUrl`. `unbind` clears those fields and the listener, and throws
 * if called twice.
 */
package com.evdelix.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelix.app.R;

public class ChangeUrlActivity_ViewBinding implements Unbinder {
  private ChangeUrlActivity target;

  private View tvChangeView;

  @UiThread
  public ChangeUrlActivity_ViewBinding(ChangeUrlActivity target) {
    // Searches the activity's whole decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeUrlActivity_ViewBinding(final ChangeUrlActivity target, View source) {
    this.target = target;

    View view;
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
    target.tv_current_url = Utils.findRequiredViewAsType(source, R.id.tv_current_url, "field 'tv_current_url'", TextView.class);
    // `tv_change` only triggers a method and isn't stored in a field, so the view is kept here
    // just to detach its listener later.
    view = Utils.findRequiredView(source, R.id.tv_change, "method 'changeUrl'");
    tvChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeUrl();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeUrlActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.tv_current_url = null;

    tvChangeView.setOnClickListener(null);
    tvChangeView = null;
  }
}
