/*
 * Checks the pay page's handoff to Alipay and WeChat, and that only a paid answer leads to
 * OrderPaySuccessActivity, against the seeded unpaid order O20261201001. Alipay is driven through
 * PayTask's lastOrderInfo and answerNextPay, both called by the test. WeChat is answered by
 * building WXPayEntryActivity and calling onResp with a PayResp. A cancelled answer leaves the
 * order's server status unchanged. The quick-pay test loops over both PayActivity screens and
 * checks that each pre-orders, shows the token it receives, and gets -1 back from the pay screen.
 */
package com.evdelix.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.evdelix.app.R;
import com.evdelix.app.TestBackend;
import com.evdelix.app.base.MyApplication;
import com.evdelix.app.wxapi.WXPayEntryActivity;
import com.evdelix.server.StubServer;
import com.pellavio.qucklypaysdk.PellavioPayActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.evdelix.app.personal.AccountSteps.follow;
import static com.evdelix.app.personal.AccountSteps.toldAndStays;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Paying an unpaid order with Alipay or WeChat: a cancelled payment keeps the user on the pay page;
 * only a paid answer (set by the test) opens the success page. The quick-pay screens' pre-order,
 * whose pay screen answers unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderPayActivityTest {

    /**
     * The stub backend of the current test, created in start and stopped in stop.
     */
    private StubServer server;

    @Before
    public void start() {
        server = ScreenSteps.partner();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void alipayHandsTheOrderToAlipayAndOnlyAPaidAnswerMovesOn() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), OrderPayActivity.class).putExtra("orderNo", "O20261201001");
        OrderPayActivity page = Robolectric.buildActivity(OrderPayActivity.class, open).setup().get();
        // Pay is tapped only after the order loaded, since the page needs the order's trade number
        // for the Alipay order string.
        TestBackend.await(() -> "O20261201001".equals(ScreenSteps.text(page.getWindow().getDecorView(), R.id.orderId)));
        page.findViewById(R.id.rl_al_select).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(R.id.payBtn).performClick();
        // the order string of this payment (an earlier test's may still be the last)
        TestBackend.await(() -> String.valueOf(PayTask.lastOrderInfo()).contains("out_trade_no=T20261201001"));
        shadowOf(Looper.getMainLooper()).idle();
        // The first Alipay call got no paid answer, so the page must not have started any
        // activity.
        assertNull(shadowOf(page).getNextStartedActivity());

        // Sets the answer of the next Alipay call to 9000, after which the page is expected to
        // open the success page.
        PayTask.answerNextPay("9000");
        // the page refuses a second tap within a second of the first
        Thread.sleep(1100);
        page.findViewById(R.id.payBtn).performClick();
        // The second tap repeats the payment, and this time the started Intent must be the success
        // page.
        Intent next = TestBackend.next(page);
        assertEquals(OrderPaySuccessActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void payingAnOrderTheLookupDidNotFindSendsNothing() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), OrderPayActivity.class).putExtra("orderNo", "O20261209999");
        OrderPayActivity page = Robolectric.buildActivity(OrderPayActivity.class, open).setup().get();
        // The order lookup failed with the not-found toast, so the page has no order to pay.
        TestBackend.await(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
        page.findViewById(R.id.rl_al_select).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(R.id.payBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping pay with no loaded order must start no activity.
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void quickPayScreensPreOrderAndTheirPayScreenAnswersUnpaid() {
        // Both quick-pay screens are checked the same way: tapping pay pre-orders and then starts
        // PellavioPayActivity.
        for (Class<? extends Activity> screen : Arrays.asList(com.evdelix.app.pay.PayActivity.class, com.evdelix.app.webview.PayActivity.class)) {
            Activity page = Robolectric.buildActivity(screen).setup().get();
            page.findViewById(R.id.pay).performClick();
            Intent toPay = TestBackend.next(page);
            assertEquals(PellavioPayActivity.class.getName(), toPay.getComponent().getClassName());
            String tokenId = toPay.getStringExtra("pellavio_token");
            assertTrue(tokenId.startsWith("BF1-"));   // the pre-order of the screen's tradeNo "1"
            // The screen shows the received token in a toast, and it must match the one passed to
            // the pay screen.
            assertEquals(tokenId, ShadowToast.getTextOfLatestToast());
            PellavioPayActivity quickPay = Robolectric.buildActivity(PellavioPayActivity.class, toPay).setup().get();
            quickPay.onBackPressed();
            // Leaving the pay screen with Back returns code "-1" in its result Intent.
            assertEquals("-1", shadowOf(quickPay).getResultIntent().getStringExtra("code"));
        }
    }

    @Test
    public void wechatPayAnswersThroughWXPayEntryActivityAndOnlyAPaidAnswerMovesOn() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), OrderPayActivity.class).putExtra("orderNo", "O20261201001");
        OrderPayActivity page = Robolectric.buildActivity(OrderPayActivity.class, open).setup().get();
        TestBackend.await(() -> "O20261201001".equals(ScreenSteps.text(page.getWindow().getDecorView(), R.id.orderId)));
        page.findViewById(R.id.rl_wx_select).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(R.id.payBtn).performClick();
        MyApplication app = (MyApplication) page.getApplication();
        // The page records the trade number on the application before the WeChat call;
        // WXPayEntryActivity reads it when the answer comes back.
        TestBackend.await(() -> "T20261201001".equals(app.getTradeNo()));

        // WeChat answers through the SDK's pay callback: first cancelled, then paid
        PayResp answer = new PayResp();
        answer.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        // The answer is delivered directly to onResp, as the WeChat SDK would call it.
        entry.onResp(answer);
        toldAndStays(entry, "已取消支付");
        // After the cancel, the order's status on the server is still "1".
        assertEquals("1", order(server, "T20261201001").getString("orderStatus"));

        answer.errCode = BaseResp.ErrCode.ERR_OK;
        // A fresh entry activity takes the paid answer, since the first one already handled its
        // response.
        entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        entry.onResp(answer);
        // With ERR_OK the entry activity starts the success page, which then loads the same order
        // by its trade number.
        OrderPaySuccessActivity success = follow(entry, OrderPaySuccessActivity.class);
        TestBackend.await(() -> "T20261201001".equals(ScreenSteps.text(success.getWindow().getDecorView(), R.id.orderId)));
    }

    /**
     * Returns the first shopOrders entry with the given trade number by linear search, or null
     * when none matches.
     */
    private static JSONObject order(StubServer server, String tradeNo) {
        for (JSONObject o : server.list("shopOrders")) {
            if (tradeNo.equals(o.getString("tradeNo"))) {
                return o;
            }
        }
        return null;
    }
}
