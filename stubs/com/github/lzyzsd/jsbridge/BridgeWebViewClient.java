// Stand-in for JsBridge 1.0.4 BridgeWebViewClient: injects the bridge JS and routes yy:// URLs to the BridgeWebView.
package com.github.lzyzsd.jsbridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class BridgeWebViewClient extends WebViewClient {
    /** The page side of the bridge: queues both ways, yy:// URLs through a hidden iframe. */
    private static final String BRIDGE_JS = "(function(){"
            + "if(window.WebViewJavascriptBridge){return;}"
            + "var sendQueue=[],receiveQueue=[],handlers={},callbacks={},uid=1,defaultHandler=null;"
            + "var frame=document.createElement('iframe');frame.style.display='none';"
            + "document.documentElement.appendChild(frame);"
            + "function send(m,cb){if(cb){var id='cb_'+(uid++)+'_'+new Date().getTime();callbacks[id]=cb;m.callbackId=id;}"
            + "sendQueue.push(m);frame.src='yy://__QUEUE_MESSAGE__/';}"
            + "function handle(json){var m=JSON.parse(json);"
            + "if(m.responseId){var cb=callbacks[m.responseId];if(cb){cb(m.responseData);delete callbacks[m.responseId];}return;}"
            + "var reply;if(m.callbackId){var cid=m.callbackId;reply=function(d){send({responseId:cid,responseData:d});};}"
            + "var h=m.handlerName?handlers[m.handlerName]:defaultHandler;if(h){h(m.data,reply);}}"
            + "window.WebViewJavascriptBridge={"
            + "init:function(h){defaultHandler=h;var q=receiveQueue;receiveQueue=null;for(var i=0;i<q.length;i++){handle(q[i]);}},"
            + "registerHandler:function(n,h){handlers[n]=h;},"
            + "callHandler:function(n,d,cb){send({handlerName:n,data:d},cb);},"
            + "send:function(d,cb){send({data:d},cb);},"
            + "_fetchQueue:function(){var s=JSON.stringify(sendQueue);sendQueue=[];"
            + "frame.src='yy://return/_fetchQueue/'+encodeURIComponent(s);},"
            + "_handleMessageFromNative:function(json){if(receiveQueue){receiveQueue.push(json);}else{handle(json);}}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "e.bridge=window.WebViewJavascriptBridge;document.dispatchEvent(e);"
            + "})();";

    private final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // JsBridge catches only UnsupportedEncodingException here, so a malformed percent escape
        // throws from the library. This stub also catches IllegalArgumentException and keeps the
        // URL undecoded.
        try {
            url = URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            // keep the URL as it came
        }
        if (url.startsWith(BridgeWebView.RETURN_PREFIX)) {
            webView.handlerReturnData(url);
            return true;
        } else if (url.startsWith(BridgeWebView.SCHEME)) {
            webView.flushMessageQueue();
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // JsBridge loads its page script from the asset file WebViewJavascriptBridge.js. This stub
        // injects the inline BRIDGE_JS string instead.
        webView.loadUrl("javascript:" + BRIDGE_JS);
        webView.dispatchStartupMessages();
    }
}
