/*
 * Reserves 10 dp below every item, rounded to the nearest pixel.
 */
package com.evdelix.app.adapter.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 10 dp gap below each item of a card list.
 */
public class CommonItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Adding 0.5 before truncation rounds to nearest; at density 2.625, 26.25 plus 0.5 gives
        // 26 px.
        outRect.set(0, 0, 0, (int) (10 * parent.getResources().getDisplayMetrics().density + 0.5f));
    }
}
