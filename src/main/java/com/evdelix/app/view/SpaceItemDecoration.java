package com.evdelix.app.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing between RecyclerView items: half the horizontal space on each side of an item and the
 * vertical space below it (pixels).
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int horizontalSpace;
    private final int verticalSpace;

    public SpaceItemDecoration(int horizontalSpace, int verticalSpace) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = horizontalSpace / 2;
        // The right side gets the remainder so odd spaces are not lost: 5 px gives left 2 and
        // right 3.
        outRect.right = horizontalSpace - horizontalSpace / 2;
        // There is no top offset, so the first row sits against the top of the list.
        outRect.bottom = verticalSpace;
    }
}
