/*
 * Connects SearchOfNewActivity to its layout. Five views are found by id and written into the
 * activity's fields: a list, its refresh wrapper, an empty-state box, a text box and the root
 * layout. Taps on the search icon call the activity's search method. unbind clears those fields
 * and the listener, and a second call throws.
 */
package com.evdelix.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelix.app.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Binds the views and click handlers of SearchOfNewActivity (written by hand in the generated form).
 */
public class SearchOfNewActivity_ViewBinding implements Unbinder {
  private SearchOfNewActivity target;

  /**
   * Kept only so unbind can detach the search icon's listener; the other views need no handle here
   * because they are stored in the activity.
   */
  private View viewIvFairSearch;

  @UiThread
  public SearchOfNewActivity_ViewBinding(SearchOfNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchOfNewActivity_ViewBinding(final SearchOfNewActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, quoting the field name, if the id is absent or the view has another
    // type, so a layout change fails at bind time instead of later.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refresh_view = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refresh_view'", TwinklingRefreshLayout.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'rl_empty'", RelativeLayout.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_fair_search, "method 'search'");
    viewIvFairSearch = view;
    // The debouncing listener ignores a repeat tap that arrives before the first one has been
    // handled, so a quick double tap runs search once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchOfNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refresh_view = null;
    target.rl_empty = null;
    target.et_content = null;
    target.ll_parent = null;

    viewIvFairSearch.setOnClickListener(null);
    viewIvFairSearch = null;
  }
}
