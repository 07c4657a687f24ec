package com.evdelix.app.sale;

import android.content.Context;
import android.util.AttributeSet;

import com.evdelix.app.view.MyListView;

/**
 * ListView that shows all its rows inside a ScrollView (same as view.MyListView).
 */
public class ListViewForScrollView extends MyListView {

    /**
     * These constructors only pass their arguments on; the two-argument one is the one XML
     * inflation calls.
     */
    public ListViewForScrollView(Context context) {
        super(context);
    }

    public ListViewForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListViewForScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
