// Stand-in for the MagicWindow SDK (cn.magicwindow mLink deep links): the process-wide link router.
package cn.magicwindow;

import android.content.Context;
import android.net.Uri;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.magicwindow.mlink.MLinkCallback;

/**
 * The key-to-link table lives on MagicWindow's server, so the key is taken from the link itself:
 * router(context, uri) calls the callback registered under the URI's first path segment, else under
 * its host (e.g. evdelix://beyondsoft_evdelix?url=... or https://any.host/beyondsoft_evdelix?url=...),
 * else the default callback; the callback gets the URI's query parameters as a map.
 * Registrations are kept for the whole process.
 */
public class MLink {

    private static final MLink INSTANCE = new MLink();

    private final Map<String, MLinkCallback> mCallbacks = new HashMap<>();
    private MLinkCallback mDefault;

    static MLink getInstance() {
        return INSTANCE;
    }

    /**
     * Would ask MagicWindow's server for a link saved before install; there is none here.
     */
    public void deferredRouter() {
    }

    public synchronized void registerDefault(MLinkCallback callback) {
        mDefault = callback;
    }

    public synchronized void register(String key, MLinkCallback callback) {
        mCallbacks.put(key, callback);
    }

    public void router(Context context, Uri uri) {
        MLinkCallback callback;
        synchronized (this) {
            callback = null;
            List<String> segments = uri.getPathSegments();
            if (!segments.isEmpty()) {
                callback = mCallbacks.get(segments.get(0));
            }
            if (callback == null && uri.getHost() != null) {
                callback = mCallbacks.get(uri.getHost());
            }
            if (callback == null) {
                callback = mDefault;
            }
        }
        if (callback == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        if (uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) {
                params.put(name, uri.getQueryParameter(name));
            }
        }
        callback.execute(params, uri, context);
    }
}
