/*
 * Reserves and paints a thin grey line under every home-list row except adapter position 0.
 * getItemOffsets and onDraw use the same height and the same skip test, so the paint lands exactly
 * in the reserved gap.
 */
package com.evdelix.app.adapter.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Divider of the home goods list: a 1 dp grey line below each goods row. The list header
 * (adapter position 0: banner, news, categories) gets none.
 */
public class FirstPageItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * One Paint is shared by all draw calls, with its colour set once in the constructor.
     */
    private final Paint paint = new Paint();

    public FirstPageItemDecoration() {
        paint.setColor(0xFFEEEEEE);
    }

    private static int dividerPx(RecyclerView parent) {
        // One dp rounded to pixels, but never below 1 px; density 0.75 gives 1, and density 3
        // gives 3.
        return Math.max(1, (int) (parent.getResources().getDisplayMetrics().density + 0.5f));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A view being removed reports RecyclerView.NO_POSITION, not 0, so it still gets the gap.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.set(0, 0, 0, 0);
        } else {
            outRect.set(0, 0, 0, dividerPx(parent));
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int height = dividerPx(parent);
        // The line spans the list's inner width between the left and right padding.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The same test as in getItemOffsets, so the header gets no line in the space it did
            // not reserve.
            if (parent.getChildAdapterPosition(child) == 0) {
                continue;
            }
            // Paints the strip just below the child's bottom edge, in the gap getItemOffsets made.
            c.drawRect(left, child.getBottom(), right, child.getBottom() + height, paint);
        }
    }
}
