/*
 * Checks registration by SMS code. setUp opens RegisterActivity. askCode ticks the cb_unconfirmed
 * box and follows on to RegisterCodeActivity. The path runs from the code screen through password
 * setting and ends logged in on MainActivity. Other tests cover the agreement link, a malformed or
 * taken phone, a wrong code, and passwords that differ. Each refusal is checked with toldAndStays,
 * which waits for the toast and asserts that nothing opened.
 */
package com.evdelix.app.personal;

import android.widget.CheckBox;

import com.evdelix.app.MainActivity;
import com.evdelix.app.R;
import com.evdelix.app.TestBackend;
import com.evdelix.app.webview.WebviewOfReleaseActivity;
import com.evdelix.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.evdelix.app.personal.AccountSteps.expect;
import static com.evdelix.app.personal.AccountSteps.follow;
import static com.evdelix.app.personal.AccountSteps.tap;
import static com.evdelix.app.personal.AccountSteps.toldAndStays;
import static com.evdelix.app.personal.AccountSteps.type;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    private static final String PHONE = "13911112222";
    private StubServer server;
    private RegisterActivity register;

    @Before
    public void setUp() {
        server = TestBackend.start();
        register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private RegisterCodeActivity askCode(String phone) {
        type(register, R.id.edt_register_phone, phone);
        ((CheckBox) register.findViewById(R.id.cb_unconfirmed)).setChecked(true);
        tap(register, R.id.btn_register);
        // Returns the code screen, which the register button opens for this phone.
        return follow(register, RegisterCodeActivity.class);
    }

    @Test
    public void aNewPhoneRegistersWithTheSmsCodeAndIsLoggedIn() {
        RegisterCodeActivity code = askCode(PHONE);
        // The code of kind "1" is read without waiting, so it must already exist by the time the
        // code screen has opened.
        type(code, R.id.edt_code, server.lastCode(PHONE, "1"));
        tap(code, R.id.btn_register);
        RegisterSetPwdActivity setPwd = follow(code, RegisterSetPwdActivity.class);
        type(setPwd, R.id.edt_set_pwd, "abc123");
        type(setPwd, R.id.edt_confirm_pwd, "abc123");
        tap(setPwd, R.id.btn_register);
        expect(setPwd, MainActivity.class);
        String token = TestBackend.prefs().getString("token", "");
        assertEquals(PHONE, server.userByToken(token).getString("phone"));
        assertEquals("abc123", server.findUser("phone", PHONE).getString("password"));
        // After registering, the user is logged in: a token for PHONE is stored, the password is
        // saved, and the phone is kept as loginUser.
        assertEquals(PHONE, TestBackend.prefs().getString("loginUser", ""));
    }

    @Test
    public void theAgreementLinkOpensItsPage() {
        tap(register, R.id.tv_unconfirmed);
        follow(register, WebviewOfReleaseActivity.class);
    }

    @Test
    public void aMalformedPhoneIsRefusedAndATakenOneIsTold() {
        ((CheckBox) register.findViewById(R.id.cb_unconfirmed)).setChecked(true);
        // A 7-digit number is refused. The next number is one the stub already holds.
        type(register, R.id.edt_register_phone, "1391111");
        tap(register, R.id.btn_register);
        toldAndStays(register, "请输入正确的手机号码");
        type(register, R.id.edt_register_phone, "13800000002");
        tap(register, R.id.btn_register);
        toldAndStays(register, "该手机号已注册");
    }

    @Test
    public void aWrongCodeAndMismatchedPasswordsStopTheSteps() {
        RegisterCodeActivity code = askCode(PHONE);
        String issued = server.lastCode(PHONE, "1");
        // Picks a code that is sure to differ from the issued one: "1111" if the issued code is
        // "0000", and "0000" otherwise.
        type(code, R.id.edt_code, "0000".equals(issued) ? "1111" : "0000");
        tap(code, R.id.btn_register);
        toldAndStays(code, "验证码错误");

        // The correct code still works after a wrong attempt.
        type(code, R.id.edt_code, issued);
        tap(code, R.id.btn_register);
        RegisterSetPwdActivity setPwd = follow(code, RegisterSetPwdActivity.class);
        type(setPwd, R.id.edt_set_pwd, "abc123");
        type(setPwd, R.id.edt_confirm_pwd, "abc124");
        tap(setPwd, R.id.btn_register);
        toldAndStays(setPwd, "两次输入的密码不一致");
        // No user exists, because the steps stopped before the password was set.
        assertEquals(null, server.findUser("phone", PHONE));
    }
}
