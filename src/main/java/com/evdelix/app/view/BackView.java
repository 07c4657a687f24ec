/*
 * Draws a left-pointing chevron with a round-capped stroke and, because it is clickable, finishes
 * the activity it is shown in. The constructor sets up the paint and the click handler. onMeasure
 * asks for a 40 dp square. onDraw rebuilds the path from the current size on every draw, and
 * findActivity unwraps the view's context to reach the activity.
 */
package com.evdelix.app.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Back arrow ("<") drawn in code. A tap finishes the activity that holds the view. The arrow is
 * dark by default; setWhiteBack() turns it white for dark headers.
 */
public class BackView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused by every draw and reset in onDraw, so no path is allocated while drawing.
     */
    private final Path path = new Path();

    public BackView(Context context) {
        this(context, null);
    }

    public BackView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BackView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(Color.parseColor("#333333"));
        // A 2 dp stroke in pixels, for example 6 px at density 3.
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view's context may wrap the activity, so it is unwrapped first; when no
                // activity is found, the tap does nothing.
                Activity activity = findActivity(getContext());
                if (activity != null) {
                    activity.finish();
                }
            }
        });
    }

    /** Draws the arrow in white. */
    public void setWhiteBack() {
        paint.setColor(Color.WHITE);
        // Redraws so the new colour shows at once.
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        // resolveSize keeps 40 dp for wrap_content, but an exact size or a smaller AT_MOST limit
        // from the parent wins.
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        // The arm is a quarter of the shorter side. In a 40×40 px view the arm is 10 and cx is 20
        // − 2.5 = 17.5, so the points are (22.5, 10), (12.5, 20) and (22.5, 30), with the tip
        // pulled left of centre.
        float arm = Math.min(w, h) / 4f;
        float cx = w / 2f - arm / 4f;
        float cy = h / 2f;
        path.reset();
        path.moveTo(cx + arm / 2f, cy - arm);
        path.lineTo(cx - arm / 2f, cy);
        path.lineTo(cx + arm / 2f, cy + arm);
        canvas.drawPath(path, paint);
    }

    private static Activity findActivity(Context context) {
        // Stops at the first context that is not a wrapper and returns null there.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
