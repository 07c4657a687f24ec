/*
 * Hosts a WebView that loads the message page and exposes a JavaScript bridge named "android"
 * whose token method returns the stored login token. The WebViewClient records each URL as it
 * starts loading. The bridge hands out the token only when that URL is https on the message page's
 * host.
 */
package com.evdelix.app.home.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.evdelix.app.R;
import com.evdelix.app.base.BaseFragment;

public class MessageFragment extends BaseFragment {
    @BindView(R.id.web_msg)
    WebView web_msg;
    SharedPreferences sharedPreferences;
    private static final String MESSAGE_URL = "https://m.marketplace.example//message.htm#/?isMain=1";
    /**
     * Written on the UI thread by onPageStarted and read by the bridge, which WebView calls on its
     * own background thread.
     */
    private volatile String currentUrl;
    @Override
    protected int setLayout() {
        return R.layout.home_message;
    }
    @Override
    protected void initView() {
        web_msg.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                currentUrl = url;
                super.onPageStarted(view, url, favicon);
            }
        });
        final WebSettings webSettings = web_msg.getSettings();
        webSettings.setJavaScriptEnabled(true);
        web_msg.loadUrl(MESSAGE_URL);
        web_msg.addJavascriptInterface(new JsInteration(), "android");
        sharedPreferences = getContext().getSharedPreferences("nativeData", Context.MODE_PRIVATE);
    }

    @Override
    protected void initData() {

    }

    /**
     * Only the scheme and host are compared. For example, an http page on the same host fails, and
     * a null URL returns false.
     */
    private static boolean isMessageOrigin(String url) {
        if (url == null) {
            return false;
        }
        Uri page = Uri.parse(url);
        String host = Uri.parse(MESSAGE_URL).getHost();
        return "https".equalsIgnoreCase(page.getScheme()) && host != null && host.equalsIgnoreCase(page.getHost());
    }

    public class JsInteration {
        @JavascriptInterface
        public String token(String token) {
            // The argument is ignored. An empty string is returned when the last started page
            // fails the origin check.
            if (!isMessageOrigin(currentUrl)) {
                return "";
            }
            return sharedPreferences.getString("token", "");
        }
    }
}
