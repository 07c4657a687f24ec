// Stand-in for JsBridge 1.0.4 BridgeWebView: a WebView that calls page JS handlers and routes their answers back.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Unlike JsBridge's BridgeWebView, this stub has no registerHandler, setDefaultHandler or send, so
 * the page can only answer calls made through callHandler. It also skips the library's scroll bar
 * and WebView debugging settings in init.
 */
public class BridgeWebView extends WebView {
    static final String RETURN_PREFIX = "yy://return/";
    static final String SCHEME = "yy://";
    private static final String FETCH_QUEUE = "_fetchQueue";

    private final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    private List<JSONObject> startupMessages = new ArrayList<>();
    private long uniqueId;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    /** Calls the page's JS handler; its answer comes to callBack. */
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        JSONObject message = new JSONObject();
        try {
            message.put("handlerName", handlerName);
            message.put("data", data);
            if (callBack != null) {
                String callbackId = "JAVA_CB_" + (++uniqueId) + "_" + System.currentTimeMillis();
                responseCallbacks.put(callbackId, callBack);
                message.put("callbackId", callbackId);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        queueMessage(message);
    }

    private void queueMessage(JSONObject message) {
        if (startupMessages != null) {
            startupMessages.add(message);
        } else {
            dispatchMessage(message);
        }
    }

    /** Called once the bridge JS is in the page: the queued messages go out. */
    void dispatchStartupMessages() {
        List<JSONObject> pending = startupMessages;
        startupMessages = null;
        if (pending != null) {
            for (JSONObject message : pending) {
                dispatchMessage(message);
            }
        }
    }

    private void dispatchMessage(JSONObject message) {
        final String escaped = message.toString().replace("\\", "\\\\").replace("'", "\\'");
        final String js = "javascript:WebViewJavascriptBridge._handleMessageFromNative('" + escaped + "');";
        if (Looper.myLooper() == Looper.getMainLooper()) {
            loadUrl(js);
        } else {
            // Off the main thread, JsBridge's dispatchMessage drops the message without loading
            // it. This stub posts the load to the view's thread instead, so messages sent from
            // background threads still reach the page.
            post(new Runnable() {
                @Override
                public void run() {
                    loadUrl(js);
                }
            });
        }
    }

    /** yy://return/<function>/<data>: hands data to the callback stored under function. */
    void handlerReturnData(String url) {
        String rest = url.substring(RETURN_PREFIX.length());
        int slash = rest.indexOf('/');
        String function = slash < 0 ? rest : rest.substring(0, slash);
        String data = slash < 0 ? "" : rest.substring(slash + 1);
        CallBackFunction callBack = responseCallbacks.remove(function);
        if (callBack != null) {
            callBack.onCallBack(data);
        }
    }

    /** Asks the page for its queued messages: answers to our calls, and calls of its own. */
    void flushMessageQueue() {
        responseCallbacks.put(FETCH_QUEUE, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                JSONArray messages;
                try {
                    messages = new JSONArray(data);
                } catch (JSONException e) {
                    return;
                }
                for (int i = 0; i < messages.length(); i++) {
                    JSONObject message = messages.optJSONObject(i);
                    if (message == null) {
                        continue;
                    }
                    String responseId = message.optString("responseId", null);
                    if (responseId != null) {
                        CallBackFunction callBack = responseCallbacks.remove(responseId);
                        if (callBack != null) {
                            callBack.onCallBack(message.optString("responseData", null));
                        }
                        continue;
                    }
                    // no native handlers are registered: a page call that wants an answer gets an empty one
                    String callbackId = message.optString("callbackId", null);
                    if (callbackId != null) {
                        JSONObject response = new JSONObject();
                        try {
                            response.put("responseId", callbackId);
                            response.put("responseData", "");
                        } catch (JSONException e) {
                            continue;
                        }
                        queueMessage(response);
                    }
                }
            }
        });
        loadUrl("javascript:WebViewJavascriptBridge." + FETCH_QUEUE + "();");
    }
}
