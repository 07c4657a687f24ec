package com.evdelix.app.home.activity;

import android.webkit.WebView;

import butterknife.BindView;

import com.evdelix.app.R;
import com.evdelix.app.base.BaseActivity;

/**
 * 富文本
 */

public class RichTextActivity extends BaseActivity {


    @BindView(R.id.web_rich)
    WebView web_rich;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_richtext;
    }

    @Override
    protected void initView() {
        String html = getIntent().getStringExtra("redirectUrl");
        // The extra is treated as HTML markup, not a URL, and is loaded with loadDataWithBaseURL
        // so any '#' or '%' in it is kept as is.
        web_rich.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    @Override
    protected void initData() {

    }
}
