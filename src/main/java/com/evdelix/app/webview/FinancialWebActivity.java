/*
 * Shows a web page in a bound WebView: once the views exist, it turns on JavaScript, sets a
 * default font size of 14, and then loads the URL passed in the "openLink" intent extra.
 */
package com.evdelix.app.webview;

import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.evdelix.app.R;
import com.evdelix.app.base.OldBaseActivity;

public class FinancialWebActivity extends OldBaseActivity {

    @BindView(R.id.financial_web)
    WebView financial_web;

    @Override
    protected int getLayout() {
        return R.layout.activity_financial_web;
    }

    @Override
    protected void onViewCreated() {
        WebSettings webSettings = financial_web.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultFontSize(14);

        String openLink = getIntent().getStringExtra("openLink");
        // If the "openLink" extra is missing or empty, nothing is loaded and the WebView stays
        // blank.
        if(!TextUtils.isEmpty(openLink))
            financial_web.loadUrl(openLink);
    }

}
