/*
 * Drives the partner pack screens under Robolectric against a StubServer that ScreenSteps.partner
 * starts, with a partner logged in, before each test and that stop ends after it. Each test builds
 * one activity, clicks a view, takes the Intent that activity started with TestBackend.next and
 * builds the next screen from it. That checks each hop of renew, pay, success and main screen, or
 * of order, pay and login. Payment goes through paidWithAlipay, which queues the PayTask reply
 * before the pay button is clicked. PayTask.lastOrderInfo then shows the order string the screen
 * handed to Alipay.
 */
package com.evdelix.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.evdelix.app.MainActivityB;
import com.evdelix.app.MainActivityTabs;
import com.evdelix.app.R;
import com.evdelix.app.TestBackend;
import com.evdelix.app.personal.AccountSteps;
import com.evdelix.app.util.PageType;
import com.evdelix.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The partner's paid packs: the personal centre's renewal, paid with Alipay (answered paid by the
 * test), whose success page leads back to the personal-centre tab; the 365 gift pack of one who
 * registers as a partner, which makes their account and is paid before they can log in; a
 * cancelled Alipay payment, after which the pay screen stays to pay again.
 */
@RunWith(RobolectricTestRunner.class)
public class PartnerPacksTest {

    /**
     * Made fresh in start for each test and stopped in stop, so server data changes such as a
     * newly registered user do not carry into the next test.
     */
    private StubServer server;

    @Before
    public void start() {
        // ScreenSteps.partner also commits the token and user fields into the shared prefs, so
        // every screen built here loads as the data.json partner.
        server = ScreenSteps.partner();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void payTheRenewalAndReturnToThePersonalCentre() {
        BrokerAddMoneyActivity renew = Robolectric.buildActivity(BrokerAddMoneyActivity.class).setup().get();
        // The price comes with a server reply after setup returns, so the test polls until the
        // text contains 365 and the click below acts on a loaded offer.
        TestBackend.await(() -> ScreenSteps.text(renew.getWindow().getDecorView(), R.id.tv_money).contains("365"));
        renew.findViewById(R.id.btn_add_money).performClick();
        // The Intent the renew screen started carries the tradeNo extra that is checked against
        // Alipay's order string below.
        Intent toPay = TestBackend.next(renew);
        PayOfBrokerActivity pay = Robolectric.buildActivity(PayOfBrokerActivity.class, toPay).setup().get();

        // The Alipay row and pay button ids differ per pay screen, which is why paidWithAlipay
        // takes them as parameters; here they are rl_zfb and ll_pay.
        Intent done = paidWithAlipay(pay, R.id.rl_zfb, R.id.ll_pay);
        // The trade number handed on by the renew screen must reach Alipay unchanged: if the extra
        // were X, the order info must contain out_trade_no=X.
        assertTrue(PayTask.lastOrderInfo().contains("out_trade_no=" + toPay.getStringExtra("tradeNo")));
        assertEquals(PaySuccessOfBrokerActivity.class.getName(), done.getComponent().getClassName());

        PaySuccessOfBrokerActivity success = Robolectric.buildActivity(PaySuccessOfBrokerActivity.class, done).setup().get();
        success.findViewById(R.id.goto_personal_center).performClick();
        Intent home = TestBackend.next(success);
        assertEquals(MainActivityB.class.getName(), home.getComponent().getClassName());
        // The main screen is opened with selectTab "4", and the block below checks its effect on
        // the visible pages.
        assertEquals("4", home.getStringExtra("selectTab"));

        // the partner's main screen opens on the personal centre alone
        ActivityController<MainActivityB> controller = Robolectric.buildActivity(MainActivityB.class, home).setup();
        MainActivityB main = controller.get();
        ViewGroup pages = (ViewGroup) main.findViewById(R.id.main_container);
        // Waits until a text of the personal-centre page has loaded from the server, so the pages
        // are counted only after the tab is set up.
        TestBackend.await(() -> "张合伙".equals(ScreenSteps.text(pages, R.id.tv_shopName)));
        // Counts the children of main_container that are VISIBLE; exactly one may be, so no other
        // tab page is left showing under the personal centre.
        int shown = 0;
        for (int i = 0; i < pages.getChildCount(); i++) {
            shown += pages.getChildAt(i).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        assertEquals(1, shown);
        assertTrue(pages.findViewById(R.id.tv_shopName).isShown());
        MainActivityTabs.settle();
        // The lifecycle is run down in order, pause then stop then destroy, so the activity does
        // not outlive this test.
        controller.pause().stop().destroy();
    }

    @Test
    public void aCancelledAlipayPaymentKeepsThePayScreenToPayAgain() {
        BrokerAddMoneyActivity renew = Robolectric.buildActivity(BrokerAddMoneyActivity.class).setup().get();
        TestBackend.await(() -> ScreenSteps.text(renew.getWindow().getDecorView(), R.id.tv_money).contains("365"));
        renew.findViewById(R.id.btn_add_money).performClick();
        PayOfBrokerActivity pay = Robolectric.buildActivity(PayOfBrokerActivity.class, TestBackend.next(renew)).setup().get();
        // as after the home page's entry, which has the cancellation told
        String pageType = PageType.pageType;
        PageType.pageType = "2";
        try {
            pay.findViewById(R.id.rl_zfb).performClick();
            // Idles the main looper so the Alipay choice is applied before the pay click reads it.
            shadowOf(Looper.getMainLooper()).idle();
            // Unlike paidWithAlipay, no reply is queued with PayTask.answerNextPay before this
            // click.
            pay.findViewById(R.id.ll_pay).performClick();   // Alipay answers cancelled
            TestBackend.await(() -> "已取消支付".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            PageType.pageType = pageType;
        }
        // After the cancellation the screen must not be finishing, and a second attempt on the
        // same instance, answered paid, must open the success screen.
        assertFalse(pay.isFinishing());
        assertEquals(PaySuccessOfBrokerActivity.class.getName(),
                paidWithAlipay(pay, R.id.rl_zfb, R.id.ll_pay).getComponent().getClassName());
    }

    @Test
    public void aRegisteringPartnerBooksAndPaysTheGiftPackBeforeLoggingIn() {
        // commit rather than apply writes synchronously, so the order screen built next already
        // finds no token.
        TestBackend.prefs().edit().remove("token").commit();   // not logged in: registering
        Order365Activity order = registrant("13900000011");
        // Submitting creates the account on the server and books the pack; the asserts read both
        // the Intent handed on and the server's user record.
        order.findViewById(R.id.btn_submit).performClick();
        Intent pay = TestBackend.next(order);
        assertEquals(PayOerderActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("365", pay.getStringExtra("price"));
        // The order id starts with T, and the same id must later reach Alipay as out_trade_no.
        assertTrue(pay.getStringExtra("orderID").startsWith("T"));
        JSONObject account = server.findUser("phone", "13900000011");
        assertEquals("赵新人", account.getString("realName"));
        assertEquals("123456", account.getString("password"));
        // The district code is the last entry of the code list that registrant passes.
        assertEquals("331123", account.getString("userDistrictCode"));
        assertEquals("3", account.getString("roleType"));   // no partner before the pack is paid

        // paid with no login yet, then sent to log in
        PayOerderActivity payment = Robolectric.buildActivity(PayOerderActivity.class, pay).setup().get();
        // This pay screen uses rl_al_select and payBtn, and with no token the paid order leads to
        // GotoLoginActivity rather than a success page.
        Intent login = paidWithAlipay(payment, R.id.rl_al_select, R.id.payBtn);
        assertEquals(GotoLoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(PayTask.lastOrderInfo().contains("out_trade_no=" + pay.getStringExtra("orderID")));
    }

    @Test
    public void aPhoneThatIsAlreadyAPartnerBooksNoPack() {
        TestBackend.prefs().edit().remove("token").commit();
        // The phone is the one ScreenSteps.partner logs in as, already a partner in the data, so
        // the submit must be refused with the message and the order page kept.
        Order365Activity order = registrant("13800000001");
        order.findViewById(R.id.btn_submit).performClick();
        AccountSteps.toldAndStays(order, "该手机号已经是合伙人用户");
    }

    /** Picks Alipay on the pay page, has the next payment answered paid, pays; the screen it opens next. */
    private static Intent paidWithAlipay(Activity page, int alipay, int payButton) {
        page.findViewById(alipay).performClick();
        // Idles the main looper so the pay-method choice takes effect before the pay click.
        shadowOf(Looper.getMainLooper()).idle();
        // The reply must be queued before the click, because the click starts the payment that
        // takes it.
        PayTask.answerNextPay("9000");
        page.findViewById(payButton).performClick();
        // Returns the Intent the page started once paid, such as the success page or the login
        // page.
        return TestBackend.next(page);
    }

    /** The order page with the form PartnerRegisterActivity hands on (county 遂昌县, street 妙高街道). */
    private static Order365Activity registrant(String phone) {
        // The last of the three codes becomes the new account's userDistrictCode, as the
        // registering test checks.
        java.util.ArrayList<String> codes = new java.util.ArrayList<>(java.util.Arrays.asList("330000", "331100", "331123"));
        // The extras carry the registration form as the order page expects it: name, phone,
        // password, address and the code list.
        Intent open = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), Order365Activity.class)
                .putExtra("personal_name", "赵新人").putExtra("personal_phone", phone).putExtra("personal_psd", "123456")
                .putExtra("personal_address", "浙江省丽水市遂昌县妙高街道").putStringArrayListExtra("personal_codeList", codes);
        Order365Activity order = Robolectric.buildActivity(Order365Activity.class, open).setup().get();
        // Waits for the price loaded after setup, so callers can submit at once.
        TestBackend.await(() -> "￥365".equals(ScreenSteps.text(order.getWindow().getDecorView(), R.id.tv_price)));
        return order;
    }
}
