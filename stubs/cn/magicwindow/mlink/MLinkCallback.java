// Stand-in for the MagicWindow SDK (cn.magicwindow mLink deep links): handler of one routed link.
package cn.magicwindow.mlink;

import android.content.Context;
import android.net.Uri;

import java.util.Map;

public interface MLinkCallback {

    void execute(Map<String, String> params, Uri uri, Context context);
}
