/*
 * Paints a full-width rounded grey track, then a rounded bar over its left part whose width is the
 * view width times progress/max. setProgress clamps the value and redraws. onMeasure defaults to
 * 40×4 dp. max stays at 100 and can only be read.
 */
package com.evdelix.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal progress bar with rounded ends: a grey track and a coloured part for
 * progress / max (max is 100).
 */
public class RxRoundProgressBar extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int max = 100;
    /**
     * Starts at 0, so the bar is empty until setProgress is called.
     */
    private float progress;

    public RxRoundProgressBar(Context context) {
        this(context, null);
    }

    public RxRoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RxRoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        trackPaint.setColor(Color.parseColor("#E5E5E5"));
        progressPaint.setColor(Color.parseColor("#FF6A00"));
    }

    public int getMax() {
        return max;
    }

    /** Progress in 0..max; values outside are clamped. */
    public void setProgress(float progress) {
        // Clamping keeps the bar within the track and never negative in width.
        if (progress < 0) {
            progress = 0;
        }
        if (progress > max) {
            progress = max;
        }
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (40 * density), widthMeasureSpec),
                resolveSize((int) (4 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        float r = h / 2f;
        rect.set(0, 0, w, h);
        canvas.drawRoundRect(rect, r, r, trackPaint);
        // Example: w = 300 and progress 25 give 75 px.
        float pw = w * progress / max;
        if (pw > 0) {
            // A bar shorter than the view's height is widened to the height, so small progress
            // shows as a round dot: w = 300, h = 12 and progress 2 give pw = 6, drawn 12 px wide.
            // At progress 0 nothing is drawn.
            rect.set(0, 0, Math.max(pw, h), h);
            canvas.drawRoundRect(rect, r, r, progressPaint);
        }
    }
}
