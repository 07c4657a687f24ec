/*
 * Finds the activity's views by id under a root view and assigns them to its fields, and wires the
 * back and search views to the activity's onClick through debouncing listeners. unbind clears the
 * fields and detaches both listeners. The constructor must run before the activity uses any bound
 * field, and unbind may run only once, because a second call throws.
 */
package com.evdelix.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelix.app.R;

public class SearchBusinessServiceActivity_ViewBinding implements Unbinder {
  private SearchBusinessServiceActivity target;

  /**
   * Holds the back view so that unbind can detach its listener; view2131297723 does the same for
   * the search view.
   */
  private View view2131296772;

  private View view2131297723;

  @UiThread
  public SearchBusinessServiceActivity_ViewBinding(SearchBusinessServiceActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchBusinessServiceActivity_ViewBinding(final SearchBusinessServiceActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the quoted field and method, if the id is not in the layout;
    // the same holds for each findRequiredViewAsType call below.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2131296772 = view;
    // Forwards the click to target.onClick, which tells the back and search views apart by view
    // id; a repeat click in quick succession is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onClick'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    view2131297723 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.search_content = Utils.findRequiredViewAsType(source, R.id.search_content, "field 'search_content'", SwipeRefreshLayout.class);
    target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", RecyclerView.class);
    target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", RelativeLayout.class);
    target.network_out = Utils.findRequiredViewAsType(source, R.id.network_out, "field 'network_out'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchBusinessServiceActivity target = this.target;
    // target is set to null before the fields are cleared, so a second unbind call fails this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.et_content = null;
    target.tv_search = null;
    target.search_content = null;
    target.rv_content = null;
    target.no_data = null;
    target.network_out = null;

    // The listeners are removed and the view references dropped, so these views no longer call
    // back into the activity.
    view2131296772.setOnClickListener(null);
    view2131296772 = null;
    view2131297723.setOnClickListener(null);
    view2131297723 = null;
  }
}
