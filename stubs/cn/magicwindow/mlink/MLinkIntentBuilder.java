// Stand-in for the MagicWindow SDK (cn.magicwindow mLink deep links): starts the screen a link leads to.
package cn.magicwindow.mlink;

import android.content.Context;
import android.content.Intent;

public class MLinkIntentBuilder {

    /**
     * Starts the activity in a new task.
     */
    public static void buildIntent(Context context, Class<?> clazz) {
        Intent intent = new Intent(context, clazz);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
