/*
 * Checks login by SMS code. setUp opens LoginPhoneActivity from the login screen's phone entry.
 * next types a number and taps next. The tests then follow the screen that opens: the code screen,
 * which logs the user in; the dialogs for role "3" and role "4" numbers; or a toast for a bad or
 * unknown number. A successful login or renewal is proved by the token in prefs resolving to the
 * right phone on the stub.
 */
package com.evdelix.app.personal;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.evdelix.app.MainActivity;
import com.evdelix.app.R;
import com.evdelix.app.TestBackend;
import com.evdelix.app.activity.BrokerAddMoneyActivity;
import com.evdelix.app.activity.PartnerRegisterActivity;
import com.evdelix.app.activity.PayOfBrokerActivity;
import com.evdelix.app.activity.ToBePartnerActivity;
import com.evdelix.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.evdelix.app.personal.AccountSteps.confirmDialog;
import static com.evdelix.app.personal.AccountSteps.expect;
import static com.evdelix.app.personal.AccountSteps.follow;
import static com.evdelix.app.personal.AccountSteps.tap;
import static com.evdelix.app.personal.AccountSteps.toldAndStays;
import static com.evdelix.app.personal.AccountSteps.type;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PhoneLoginTest {

    private StubServer server;
    private LoginPhoneActivity loginPhone;

    @Before
    public void setUp() {
        server = TestBackend.start();
        LoginAppActivity login = Robolectric.buildActivity(LoginAppActivity.class).setup().get();
        tap(login, R.id.rl_login_phone);
        loginPhone = follow(login, LoginPhoneActivity.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void next(String phone) {
        type(loginPhone, R.id.edt_login_phone, phone);
        tap(loginPhone, R.id.btn_next);
    }

    /** Types the code into the VerifyCodeView, which logs in once it is complete. */
    private static void enterCode(PhoneCodeActivity screen, String code) {
        // The full code is put into every EditText child of the view. The view logs in as soon as
        // it reads a complete code.
        ViewGroup view = (ViewGroup) screen.findViewById(R.id.verify_code_view);
        for (int i = 0; i < view.getChildCount(); i++) {
            if (view.getChildAt(i) instanceof EditText) {
                ((EditText) view.getChildAt(i)).setText(code);
            }
        }
    }

    @Test
    public void theSmsCodeLogsInAndOpensTheMainScreen() {
        server.addUser("13911113333", "pw1234");
        next("13911113333");
        PhoneCodeActivity code = follow(loginPhone, PhoneCodeActivity.class);
        assertEquals("13911113333", ((TextView) code.findViewById(R.id.tv_phone)).getText().toString());
        // Uses the latest code of kind "4" issued for this phone.
        enterCode(code, server.lastCode("13911113333", "4"));
        expect(code, MainActivity.class);
        String token = TestBackend.prefs().getString("token", "");
        assertEquals("13911113333", server.userByToken(token).getString("phone"));
        // The user_id kept in prefs must equal the stub's userId for this phone.
        assertEquals(server.findUser("phone", "13911113333").getString("userId"),
                TestBackend.prefs().getString("user_id", ""));
    }

    @Test
    public void aNumberThatIsNoPartnerIsSentToBecomeOne() {
        next("13800000003");   // role "3"
        confirmDialog("去注册");
        ToBePartnerActivity toBe = follow(loginPhone, ToBePartnerActivity.class);
        tap(toBe, R.id.btn_to_be_partner);
        expect(toBe, PartnerRegisterActivity.class);
    }

    @Test
    public void anExpiredPartnerIsSentToRenewAndGetsARenewalOrder() {
        next("13800000004");   // role "4": expired
        confirmDialog("去续费");
        BrokerAddMoneyActivity renew = follow(loginPhone, BrokerAddMoneyActivity.class);
        assertEquals("您的合伙人身份已过期", ((TextView) renew.findViewById(R.id.tv_tips)).getText().toString());
        // The price loads asynchronously, so the test waits for the label to show ￥365.
        TestBackend.await(() -> "￥365".equals(((TextView) renew.findViewById(R.id.tv_money)).getText().toString()));
        tap(renew, R.id.btn_add_money);
        Intent pay = expect(renew, PayOfBrokerActivity.class);
        // The payment screen gets the same amount as its moneyValue extra.
        assertEquals("￥365", pay.getStringExtra("moneyValue"));
        String token = TestBackend.prefs().getString("token", "");
        // Renewing also leaves a token for this number in prefs.
        assertEquals("13800000004", server.userByToken(token).getString("phone"));
        // The renewal order must carry a trade number that is not empty.
        assertEquals(pay.getStringExtra("tradeNo").isEmpty(), false);
    }

    @Test
    public void anEmptyOrUnregisteredNumberIsTold() {
        // An empty number is refused with a toast. A well-formed number the stub does not know
        // gets a different toast.
        next("");
        toldAndStays(loginPhone, "请输入正确的手机号码");
        next("13911119999");
        toldAndStays(loginPhone, "手机号未注册");
    }
}
