package com.evdelix.app.util.view;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdelix.app.util.LogUtil;

import java.lang.reflect.Field;

/**
 * Narrows a TabLayout's indicator. The design library draws the indicator under the whole tab,
 * so the tab views in its (private) strip are resized through reflection once laid out.
 */
public class TablayoutUtil {

    private static final String TAG = "TablayoutUtil";
    private static final int DEFAULT_MARGIN_DP = 10;

    /** Each tab (and so its indicator) as wide as its text, 10 dp apart on each side. */
    public void reflex(TabLayout tabLayout) {
        reflex(tabLayout, DEFAULT_MARGIN_DP);
    }

    /** Each tab (and so its indicator) as wide as its text, marginDp apart on each side. */
    public void reflex(final TabLayout tabLayout, final int marginDp) {
        // Posted so that it runs after layout, when the tab text has a width.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                // mTabStrip is a private field of the design library. If it is not found, null is
                // returned and the tabs are left as they are.
                LinearLayout strip = tabStrip(tabLayout);
                if (strip == null) {
                    return;
                }
                // margin goes on both sides, so tabs are 2 * margin apart.
                int margin = DisplayUtil.dip2px(tabLayout.getContext(), marginDp);
                for (int i = 0; i < strip.getChildCount(); i++) {
                    View tabView = strip.getChildAt(i);
                    TextView textView = tabText(tabView);
                    int width = 0;
                    // A tab with no text view gets width 0 and shrinks to its margins.
                    if (textView != null) {
                        width = textView.getWidth();
                        // Before the text is measured its width is 0, so the text is measured with
                        // its own paint.
                        if (width == 0 && textView.getText() != null) {
                            width = (int) textView.getPaint().measureText(textView.getText().toString());
                        }
                    }
                    // Padding is removed so the tab, and its indicator, are exactly as wide as the
                    // text.
                    tabView.setPadding(0, 0, 0, 0);
                    // The strip is a LinearLayout, so its children carry
                    // LinearLayout.LayoutParams.
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                    params.width = width;
                    // Weight 0 stops the tabs from being stretched to share the strip's width.
                    params.weight = 0;
                    params.leftMargin = margin;
                    params.rightMargin = margin;
                    tabView.setLayoutParams(params);
                    tabView.invalidate();
                }
            }
        });
    }

    /** Tabs share the width equally, with leftDip / rightDip margins narrowing each indicator. */
    public void setIndicator(TabLayout tabLayout, int leftDip, int rightDip) {
        // Not posted: width 0 with weight 1 needs no measured sizes, so this works before layout.
        LinearLayout strip = tabStrip(tabLayout);
        if (strip == null) {
            return;
        }
        int left = DisplayUtil.dip2px(tabLayout.getContext(), leftDip);
        int right = DisplayUtil.dip2px(tabLayout.getContext(), rightDip);
        for (int i = 0; i < strip.getChildCount(); i++) {
            View child = strip.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 gives each tab an equal share of the strip. The margins then
            // narrow the indicator.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    private static LinearLayout tabStrip(TabLayout tabLayout) {
        try {
            Field field = TabLayout.class.getDeclaredField("mTabStrip");
            field.setAccessible(true);
            return (LinearLayout) field.get(tabLayout);
        } catch (Exception e) {
            LogUtil.e(TAG, "tab strip: " + e);
            return null;
        }
    }

    private static TextView tabText(View tabView) {
        try {
            // getDeclaredField only searches the tab view's own class, not its superclasses.
            Field field = tabView.getClass().getDeclaredField("mTextView");
            field.setAccessible(true);
            return (TextView) field.get(tabView);
        } catch (Exception e) {
            LogUtil.e(TAG, "tab text: " + e);
            return null;
        }
    }
}
