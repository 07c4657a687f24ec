package com.evdelix.app.video.view;

import com.evdelix.app.view.SpaceItemDecoration;

/**
 * Spacing between grid items (same as view.SpaceItemDecoration): horizontal space split around
 * each item, vertical space below it, in pixels.
 */
public class SpacesItemDecoration extends SpaceItemDecoration {

    /**
     * Both spaces are in pixels, not dp; convert them before passing them in.
     */
    public SpacesItemDecoration(int horizontalSpace, int verticalSpace) {
        super(horizontalSpace, verticalSpace);
    }
}
