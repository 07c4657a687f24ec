/*
 * Checks password recovery, walking from screen to screen with AccountSteps. follow asserts which
 * activity was started and builds it from that intent. The stub holds PHONE with the password
 * old111. The first test goes from the login screen through ForgetPwdActivity, the code screen and
 * the new-password screen, and then proves the reset by logging in with the new password. The
 * second test covers the role check for two seeded numbers. The third covers the GetBackPsw and
 * NewPsw screens.
 */
package com.evdelix.app.personal;

import android.widget.TextView;

import com.evdelix.app.MainActivity;
import com.evdelix.app.R;
import com.evdelix.app.TestBackend;
import com.evdelix.app.activity.BrokerAddMoneyActivity;
import com.evdelix.app.activity.GetBackPswActivity;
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
import static com.evdelix.app.personal.AccountSteps.type;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ForgetPwdTest {

    private static final String PHONE = "13911114444";
    private StubServer server;

    @Before
    public void setUp() {
        server = TestBackend.start();
        server.addUser(PHONE, "old111");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aForgottenPasswordIsResetByCodeAndTheNewOneLogsIn() {
        LoginAppActivity login = Robolectric.buildActivity(LoginAppActivity.class).setup().get();
        tap(login, R.id.tv_login_actnum);
        LoginActnumActivity actnum = follow(login, LoginActnumActivity.class);
        tap(actnum, R.id.tv_forget_pwd);
        ForgetPwdActivity forget = follow(actnum, ForgetPwdActivity.class);
        type(forget, R.id.edt_forget_phone, PHONE);
        tap(forget, R.id.btn_next);

        ForgetPwdGetCodeActivity getCode = follow(forget, ForgetPwdGetCodeActivity.class);
        // For 13911114444, the first three and last three of the 11 digits are kept and the five
        // between them are masked.
        assertEquals("139*****444", ((TextView) getCode.findViewById(R.id.tv_phone)).getText().toString());
        tap(getCode, R.id.tv_getcode);
        // The code is sent asynchronously, so the test waits until the stub has issued a code of
        // kind "3" for this phone.
        TestBackend.await(() -> server.lastCode(PHONE, "3") != null);
        type(getCode, R.id.edt_code, server.lastCode(PHONE, "3"));
        tap(getCode, R.id.btn_next);

        ForgetNewPwdActivity newPwd = follow(getCode, ForgetNewPwdActivity.class);
        // On this screen the new password goes into the field with id edt_code.
        type(newPwd, R.id.edt_code, "new222");
        tap(newPwd, R.id.btn_savepwd);

        LoginActnumActivity again = follow(newPwd, LoginActnumActivity.class);
        type(again, R.id.et_actnum, PHONE);
        type(again, R.id.et_pwd, "new222");
        tap(again, R.id.btn_login);
        // Reaching MainActivity with "new222" shows the server accepted the new password.
        expect(again, MainActivity.class);
    }

    @Test
    public void theRoleCheckSendsANonPartnerToRegisterAndAnExpiredOneToRenew() {
        ForgetPwdActivity forget = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        type(forget, R.id.edt_forget_phone, "13800000003");   // role "3"
        tap(forget, R.id.btn_next);
        confirmDialog("去注册");
        expect(forget, ToBePartnerActivity.class);
        // The same screen is reused for the second number, without being reopened.
        type(forget, R.id.edt_forget_phone, "13800000004");   // role "4": expired
        tap(forget, R.id.btn_next);
        confirmDialog("去续费");
        // The renewal screen must receive the phone number as its "phone" extra.
        assertEquals("13800000004", expect(forget, BrokerAddMoneyActivity.class).getStringExtra("phone"));
    }

    @Test
    public void theOlderGetBackScreenSetsANewPasswordTwice() {
        GetBackPswActivity getBack = Robolectric.buildActivity(GetBackPswActivity.class).setup().get();
        type(getBack, R.id.getback_phone, PHONE);
        // The code button becomes enabled only after a phone number has been typed, so the test
        // waits for that before tapping.
        TestBackend.await(() -> getBack.findViewById(R.id.getback_code_btn).isEnabled());
        tap(getBack, R.id.getback_code_btn);
        TestBackend.await(() -> server.lastCode(PHONE, "3") != null);
        type(getBack, R.id.getback_code_et, server.lastCode(PHONE, "3"));
        tap(getBack, R.id.getback_next_step);

        NewPswActivity newPsw = follow(getBack, NewPswActivity.class);
        type(newPsw, R.id.et_psw, "new333");
        type(newPsw, R.id.et_psw_again, "new333");
        tap(newPsw, R.id.carry_out);
        expect(newPsw, LoginAppActivity.class);
        // The stub's record shows the new password was stored.
        assertEquals("new333", server.findUser("phone", PHONE).getString("password"));
    }
}
