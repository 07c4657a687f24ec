/*
 * On each draw it builds an outline for the view's current size, clips the canvas to it, and then
 * lets ImageView draw the picture inside. Subclasses change only the outline, through
 * buildClipPath.
 */
package com.evdelix.app.register.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView whose picture is clipped to a rectangle with rounded corners (10 dp).
 */
public class RoundOvalImageView extends ImageView {

    /**
     * Reused on every draw, so no Path or RectF is allocated per frame.
     */
    protected final Path clipPath = new Path();
    protected final RectF bounds = new RectF();

    public RoundOvalImageView(Context context) {
        super(context);
    }

    public RoundOvalImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundOvalImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The outline the picture is clipped to, for a view of the given bounds. */
    protected void buildClipPath(Path path, RectF rect) {
        // Ten density-independent pixels converted to pixels, e.g. 30 px at density 3.
        float radius = 10 * getResources().getDisplayMetrics().density;
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Before layout gives the view a size, the picture is drawn without clipping.
        if (getWidth() <= 0 || getHeight() <= 0) {
            super.onDraw(canvas);
            return;
        }
        bounds.set(0, 0, getWidth(), getHeight());
        // The reset is needed because the path is reused; without it, each frame's outline would
        // be added onto the earlier ones.
        clipPath.reset();
        buildClipPath(clipPath, bounds);
        // Saving and restoring to this count confines the clip to the picture, so later drawing on
        // the same canvas is not cut.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
