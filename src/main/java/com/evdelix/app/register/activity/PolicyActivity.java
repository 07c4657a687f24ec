/*
 * Shows the policy web page in a WebView with JavaScript on, and exposes a back() method to the
 * page under the name "android" so the page can close this screen.
 */
package com.evdelix.app.register.activity;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import butterknife.BindView;

import com.evdelix.app.R;
import com.evdelix.app.base.OldBaseActivity;

public class PolicyActivity extends OldBaseActivity {


    @BindView(R.id.gj_policy)
    WebView gj_policy;

    @Override
    protected void onViewCreated() {
        gj_policy.getSettings().setJavaScriptEnabled(true); //设置js 可用
        gj_policy.addJavascriptInterface(new JsInteration(), "android"); //设置交互接口
        gj_policy.loadUrl("https://m.portal.example/policy.htm");

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_policy;
    }

    //供网页调用的返回接口
    private class JsInteration {
        @JavascriptInterface
        public void back() {
            finish();
        }
    }
}
