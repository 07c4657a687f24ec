/*
 * Binds SearchDetailFragment's pull-to-refresh container and list to its fields and routes clicks
 * on the myText view to its myText() method. The constructor does every lookup at once, and
 * unbind() undoes them exactly once, after which this object can't be used again.
 */
package com.evdelix.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelix.app.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Binds the views and click handlers of SearchDetailFragment (written by hand in the generated form).
 */
public class SearchDetailFragment_ViewBinding implements Unbinder {
    private SearchDetailFragment target;

    private View viewMyText;

    @UiThread
    public SearchDetailFragment_ViewBinding(final SearchDetailFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws IllegalStateException if the layout lacks the id, and the
        // quoted text names the member in that error.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshLayout'", TwinklingRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.myText, "method 'myText'");
        viewMyText = view;
        // The debouncing listener drops rapid repeat taps, so a double tap doesn't run myText()
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myText();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any second unbind() fail at the guard above.
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;

        // Removing the listener drops the fragment reference that the anonymous listener still
        // holds through target.
        viewMyText.setOnClickListener(null);
        viewMyText = null;
    }
}
