// Stand-in for the JPush SDK (cn.jiguang.sdk:jpush): alias calls, recorded on the device since no push server is reachable.
package cn.jpush.android.api;

import android.content.Context;

/**
 * The alias is kept in the preference file "jpush_stub" under the key "alias" (removed by
 * deleteAlias), with the sequence of the last call under "sequence".
 */
public class JPushInterface {

    private static final String PREFS = "jpush_stub";

    /**
     * Only stored here; real JPush registers aliases remotely.
     */
    public static void setAlias(Context context, int sequence, String alias) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString("alias", alias).putInt("sequence", sequence).apply();
    }

    public static void deleteAlias(Context context, int sequence) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .remove("alias").putInt("sequence", sequence).apply();
    }
}
