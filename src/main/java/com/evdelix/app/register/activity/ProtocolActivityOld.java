/*
 * Shows the agreement web page in a WebView with JavaScript on, logs its address, and exposes
 * back() to the page as "android" so the page can close this screen.
 */
package com.evdelix.app.register.activity;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import butterknife.BindView;

import com.evdelix.app.R;
import com.evdelix.app.base.OldBaseActivity;
import com.evdelix.app.util.LogUtils;

public class ProtocolActivityOld extends OldBaseActivity {

    @BindView(R.id.gj_protocol)
    WebView gj_protocol;


    @Override
    protected void onViewCreated() {
        gj_protocol.getSettings().setJavaScriptEnabled(true); //设置js 可用
        gj_protocol.addJavascriptInterface(new JsInteration(), "android"); //设置交互接口
        LogUtils.showLogs("==============", "https://m.portal.example/agree.htm");
        gj_protocol.loadUrl("https://m.portal.example/agree.htm");
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_protocol;
    }

    //供网页调用的返回接口
    private class JsInteration {
        @JavascriptInterface
        public void back() {
            finish();
        }
    }
}
