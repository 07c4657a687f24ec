/*
 * Opens the "url" intent extra inside the bound WebView. initView does nothing; all setup happens
 * in initData.
 */
package com.evdelix.app.webview;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.evdelix.app.R;
import com.evdelix.app.base.BaseActivity;

public class WebviewOfReleaseActivity extends BaseActivity {


    @BindView(R.id.web_parent)
    RelativeLayout web_parent;
    @BindView(R.id.webView)
    WebView mWebView;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_release_webview;
    }

    @Override
    protected void initView() {

    }


    @Override
    protected void initData() {
        String webUrl = getIntent().getStringExtra("url");
        // A plain WebViewClient makes links that are followed inside the page load in this WebView
        // instead of going to an external browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(webUrl);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
    }
}
