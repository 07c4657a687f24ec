/*
 * Connects SearchTheThingActivity to its layout. It looks up the four views the activity reads and
 * routes clicks on the back, screen and search views to titleClicks. Each clicked view is kept in
 * a field so unbind can later detach its listener.
 */
package com.evdelix.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelix.app.R;

public class SearchTheThingActivity_ViewBinding implements Unbinder {
  private SearchTheThingActivity target;

  private View view2131296772;

  private View view2131297266;

  private View view2131297723;

  @UiThread
  public SearchTheThingActivity_ViewBinding(SearchTheThingActivity target) {
    // With no explicit root, lookups search the activity window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchTheThingActivity_ViewBinding(final SearchTheThingActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the field when the id is absent or the view has
    // a different type.
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.fragment = Utils.findRequiredViewAsType(source, R.id.fragment, "field 'fragment'", FrameLayout.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_nothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing, "field 'tv_nothing'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'titleClicks'");
    view2131296772 = view;
    // The debouncing listener ignores a second tap that arrives before the first has finished
    // dispatching, so a rapid double tap calls titleClicks once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.titleClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_screen, "method 'titleClicks'");
    view2131297266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.titleClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'titleClicks'");
    view2131297723 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.titleClicks(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchTheThingActivity target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_content = null;
    target.fragment = null;
    target.tv_type = null;
    target.tv_nothing = null;

    // Removing the listeners stops the views from calling into the activity after unbinding.
    view2131296772.setOnClickListener(null);
    view2131296772 = null;
    view2131297266.setOnClickListener(null);
    view2131297266 = null;
    view2131297723.setOnClickListener(null);
    view2131297723 = null;
  }
}
