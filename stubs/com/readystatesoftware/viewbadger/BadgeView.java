// Stand-in for ViewBadger (jgilfelt android-viewbadger): a small count badge, used here as a TextView placed in XML.
package com.readystatesoftware.viewbadger;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Shows its text in bold white on a rounded red background with some horizontal padding. It is
 * visible by default; callers show and hide it with setVisibility and set the count with setText.
 */
public class BadgeView extends TextView {

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public BadgeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = getResources().getDisplayMetrics().density;
        if (getBackground() == null) {
            GradientDrawable badge = new GradientDrawable();
            badge.setColor(Color.parseColor("#CCFF0000"));
            badge.setCornerRadius(8 * density);
            setBackgroundDrawable(badge);
        }
        setTypeface(Typeface.DEFAULT_BOLD);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        int pad = (int) (5 * density + 0.5f);
        setPadding(pad, 0, pad, 0);
    }
}
