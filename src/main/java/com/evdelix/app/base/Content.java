package com.evdelix.app.base;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Checks shared by the screens.
 */
public class Content {

    /**
     * True when the WeChat app is installed.
     */
    public static boolean isWeixinAvilible(Context context) {
        try {
            // NameNotFoundException here means the WeChat package is not installed.
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
