/*
 * Draws a pill-shaped badge. setNum stores the trimmed text, sets visibility, and requests a new
 * layout and a redraw, because the width follows the text. onMeasure sizes it 16 dp tall and at
 * least as wide as it is tall. onDraw fills a rounded rectangle with a corner radius of half the
 * shorter side and centres the text in it.
 */
package com.evdelix.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

/**
 * Red badge showing a count such as "3" or "+3", drawn as given. It is hidden for an empty count
 * or "0".
 */
public class RedDotView extends View {

    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Empty until setNum is called and never null, because setNum maps null to "".
     */
    private String num = "";

    public RedDotView(Context context) {
        this(context, null);
    }

    public RedDotView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RedDotView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        bgPaint.setColor(Color.parseColor("#F23030"));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(10 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Starts invisible, which matches the empty text.
        setVisibility(INVISIBLE);
    }

    /**
     * Sets the count to show; null, "" or "0" hide the badge.
     */
    public void setNum(String num) {
        this.num = num == null ? "" : num.trim();
        // INVISIBLE still keeps the badge's space in the layout, so neighbouring views do not move
        // when the count changes.
        setVisibility(TextUtils.isEmpty(this.num) || "0".equals(this.num) ? INVISIBLE : VISIBLE);
        // Needed because the measured width depends on the text length.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int height = (int) (16 * density);
        // At density 2 the height is 32 px. Text that measures 30 px gives max(32, 30 + 16) = 46,
        // a pill; very short text gives 32, a circle.
        int width = Math.max(height, (int) (textPaint.measureText(num) + 8 * density));
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn for empty text; "0" is hidden by visibility instead.
        if (TextUtils.isEmpty(num)) {
            return;
        }
        float w = getWidth();
        float h = getHeight();
        float r = Math.min(w, h) / 2f;
        rect.set(0, 0, w, h);
        canvas.drawRoundRect(rect, r, r, bgPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Ascent is negative and descent positive, so subtracting their mean centres the glyphs
        // vertically. With h = 32, ascent −20 and descent 6, the baseline is 16 + 7 = 23.
        float baseline = h / 2f - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(num, w / 2f, baseline, textPaint);
    }
}
