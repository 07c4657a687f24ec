/*
 * Connects SearchActivity's four view fields to views looked up by id under a root view, and
 * routes clicks on iv_back and tv_search to clickOnTitle. unbind reverses this, clearing the
 * fields and detaching both listeners.
 */
package com.evdelix.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelix.app.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity target;

    private View view2131296772;

    private View view2131297723;

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        View view;
        // Throws an exception naming the field if the id is missing from the root or the view has
        // a different type.
        target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
        target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tag_flow_layout, "field 'tagFlowLayout'", TagFlowLayout.class);
        target.ll_recomend = Utils.findRequiredViewAsType(source, R.id.ll_recomend, "field 'll_recomend'", LinearLayout.class);
        target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandable_listview, "field 'expandableListView'", ExpandableListView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickOnTitle'");
        // Kept so unbind can detach this listener later.
        view2131296772 = view;
        // The debouncing listener suppresses rapid repeated clicks before calling clickOnTitle.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickOnTitle(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'clickOnTitle'");
        view2131297723 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickOnTitle(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchActivity target = this.target;
        // Clearing target makes unbind single-use: a second call finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_content = null;
        target.tagFlowLayout = null;
        target.ll_recomend = null;
        target.expandableListView = null;

        view2131296772.setOnClickListener(null);
        view2131296772 = null;
        view2131297723.setOnClickListener(null);
        view2131297723 = null;
    }
}
