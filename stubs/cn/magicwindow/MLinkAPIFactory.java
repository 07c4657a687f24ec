// Stand-in for the MagicWindow SDK (cn.magicwindow mLink deep links): entry point to the link router.
package cn.magicwindow;

import android.content.Context;

public class MLinkAPIFactory {

    /**
     * Every call returns the same process-wide router.
     */
    public static MLink createAPI(Context context) {
        return MLink.getInstance();
    }
}
