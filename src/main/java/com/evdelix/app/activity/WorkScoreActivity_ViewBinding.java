/*
 * Binds WorkScoreActivity's score text, task RecyclerView and red dot view, and sends taps on the
 * score-detail view to detail(); unbind clears all of these. The one-argument constructor uses the
 * activity's decor view as the root to search.
 */
package com.evdelix.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelix.app.R;
import com.evdelix.app.view.RedDotView;

public class WorkScoreActivity_ViewBinding implements Unbinder {
  private WorkScoreActivity target;

  private View view7f0905ba;

  @UiThread
  public WorkScoreActivity_ViewBinding(WorkScoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkScoreActivity_ViewBinding(final WorkScoreActivity target, View source) {
    this.target = target;

    View view;
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.redView = Utils.findRequiredViewAsType(source, R.id.red_view, "field 'redView'", RedDotView.class);
    // The score-detail view is kept so unbind can remove its listener. Taps pass through a
    // debouncing listener before they reach detail().
    view = Utils.findRequiredView(source, R.id.tv_score_detail, "method 'detail'");
    view7f0905ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.detail();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkScoreActivity target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvScore = null;
    target.recyclerView = null;
    target.redView = null;

    view7f0905ba.setOnClickListener(null);
    view7f0905ba = null;
  }
}
