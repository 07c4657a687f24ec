package com.evdelix.app.webview;

import android.content.Intent;
import android.webkit.WebView;

import com.evdelix.app.R;
import com.evdelix.app.TestBackend;
import com.evdelix.app.activity.WithdrawalsActivity;
import com.evdelix.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.widget.TextView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The H5 container as the home pages open it for a goods detail, and its page's call to
 * withdraw, which opens the withdrawal screen with the account's balance.
 */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    private StubServer server;

    @Before
    public void start() {
        server = TestBackend.start();
        TestBackend.prefs().edit().putString("token", server.tokenFor("13800000001")).putString("user_id", "1")
                .putString("user_share", "1").putString("ads_code", "331123").commit();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void goodsDetailPageAndItsWithdrawCall() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("web_intent", 147).putExtra("bizid", "g1001").putExtra("GetAPPState", "1");
        WebActivity page = Robolectric.buildActivity(WebActivity.class, open).setup().get();
        WebView web = (WebView) page.findViewById(R.id.webView);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("productDetail?fairBizId=g1001&GetAPPState=1&userId=1"));

        Object js = shadowOf(web).getJavascriptInterface("android");
        js.getClass().getMethod("Withdrawals", String.class).invoke(js, "1");
        Intent next = TestBackend.next(page);
        assertEquals(WithdrawalsActivity.class.getName(), next.getComponent().getClassName());
        WithdrawalsActivity withdraw = Robolectric.buildActivity(WithdrawalsActivity.class, next).setup().get();
        TestBackend.await(() -> "128.50".equals(((TextView) withdraw.findViewById(R.id.tv_balance)).getText().toString()));
    }
}
