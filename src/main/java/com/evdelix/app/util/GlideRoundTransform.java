package com.evdelix.app.util;

import android.content.Context;

/**
 * Glide transformation with rounded corners of 4 dp and no border.
 */
public class GlideRoundTransform extends GlideRoundBorderTransform {

    public GlideRoundTransform(Context context) {
        // 4 dp in pixels; for example, density 3 gives a radius of 12. Border 0 skips the stroke.
        super(Math.round(4 * context.getResources().getDisplayMetrics().density), 0);
    }
}
