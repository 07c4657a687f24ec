/*
 * Reuses RoundOvalImageView's drawing and changes only the clip outline it builds, from a rounded
 * rectangle to a circle.
 */
package com.evdelix.app.register.view;

import android.content.Context;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * ImageView whose picture is clipped to the largest circle centred in the view (head portraits).
 */
public class CircleImageView extends RoundOvalImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void buildClipPath(Path path, RectF rect) {
        // The radius is half the shorter side. A 200 by 100 view gets a circle of radius 50
        // centred at (100, 50), and both side strips are clipped away.
        path.addCircle(rect.centerX(), rect.centerY(), Math.min(rect.width(), rect.height()) / 2f, Path.Direction.CW);
    }
}
