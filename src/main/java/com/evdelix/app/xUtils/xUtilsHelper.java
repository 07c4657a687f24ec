package com.evdelix.app.xUtils;

import android.content.Context;

/**
 * Holder of the screen an xUtils upload would report to. The video screen creates one and
 * calls nothing on it yet.
 */
public class xUtilsHelper {

    private final Context context;

    /**
     * The context is kept as given, so passing an activity ties this holder to that screen.
     */
    public xUtilsHelper(Context context) {
        this.context = context;
    }
}
