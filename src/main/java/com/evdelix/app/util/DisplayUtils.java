package com.evdelix.app.util;

import android.content.Context;

import com.evdelix.app.util.view.DisplayUtil;

/**
 * dp to px for callers of this package (same conversion as util.view.DisplayUtil).
 */
public class DisplayUtils {

    public static int dp2px(Context context, int dp) {
        // Gives exactly what DisplayUtil.dip2px gives for this context.
        return DisplayUtil.dip2px(context, dp);
    }
}
