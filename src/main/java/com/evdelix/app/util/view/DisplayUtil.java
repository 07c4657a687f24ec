package com.evdelix.app.util.view;

import android.content.Context;

/**
 * Screen unit conversion.
 */
public class DisplayUtil {

    /** dp to pixels, rounded. */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 then truncating rounds positive values; for example, 3 dp at density 1.5
        // gives 4.5 + 0.5, which is 5.
        return (int) (dpValue * scale + 0.5f);
    }
}
