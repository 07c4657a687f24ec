/*
 * Reserves a strip below each child in getItemOffsets and paints that strip in onDraw. Both read
 * the height from heightPx, so the gap and the painted strip always match in size. The strip runs
 * across the list's width minus its left and right padding.
 */
package com.evdelix.app.video.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Grey divider line below every item of a vertical list; its height is 1 dp unless set with
 * setBottomHeight(dp).
 */
public class DivideOfRecyclerview extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    /**
     * Kept in dp and converted on every layout and draw pass, so a value set later takes effect on
     * the next pass.
     */
    private int bottomHeightDp = 1;

    public DivideOfRecyclerview() {
        paint.setColor(0xFFEEEEEE);
    }

    /** Divider height in dp. */
    public void setBottomHeight(int bottomHeight) {
        this.bottomHeightDp = bottomHeight;
    }

    private int heightPx(RecyclerView parent) {
        // Rounds to the nearest pixel: 1 dp at density 2.75 gives 2.75 + 0.5 = 3.25, which becomes
        // 3 px.
        return (int) (bottomHeightDp * parent.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, heightPx(parent));
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int height = heightPx(parent);
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Starts at each child's bottom, so the strip fills the gap that getItemOffsets
            // reserved below that child.
            int top = child.getBottom();
            c.drawRect(left, top, right, top + height, paint);
        }
    }
}
