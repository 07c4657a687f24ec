package com.evdelix.app.util;

/**
 * Guards against double taps on the same button.
 */
public class ButtonUtils {

    private static long lastClickTime = 0;
    /**
     * Only the last clicked view is remembered, so tapping A, B, then A quickly does not count as
     * a double click.
     */
    private static int lastViewId = -1;

    /**
     * True when the view with this id was already clicked less than interval ms ago; any other
     * click is recorded and answers false.
     */
    public static synchronized boolean isFastDoubleClick(int viewId, int interval) {
        long now = System.currentTimeMillis();
        if (viewId == lastViewId && now - lastClickTime < interval) {
            return true;
        }
        lastViewId = viewId;
        lastClickTime = now;
        return false;
    }
}
