/*
 * Changes user 1's password on the two password screens and checks both the screen's response and
 * the password the StubServer stores. With a wrong old password the page must only show a toast,
 * while the right one leads to the login screen. The SMS route waits for the code the server
 * recorded for the phone and types it back.
 */
package com.evdelix.app.activity;

import android.content.Intent;
import android.widget.EditText;

import com.evdelix.app.R;
import com.evdelix.app.TestBackend;
import com.evdelix.app.personal.LoginAppActivity;
import com.evdelix.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/**
 * Changing the password from the account page: by the old password (a wrong one is refused) and
 * by an SMS code.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

    private StubServer server;

    @Before
    public void start() {
        // Logs in as phone 13800000001, whose stored password the asserts read back from the
        // server.
        server = ScreenSteps.partner();
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Sets the EditText's text directly; no focus or key events are involved.
     */
    private static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void byOldPassword() {
        UpdatePswByNewPswActivity page = Robolectric.buildActivity(UpdatePswByNewPswActivity.class).setup().get();
        // 000000 is not the account's password, so the server is expected to answer with the 原密码错误
        // toast.
        type(page, R.id.et_old_psw, "000000");
        type(page, R.id.et_new_psw, "654321");
        type(page, R.id.et_new_psw_again, "654321");
        page.findViewById(R.id.btn_sure).performClick();
        TestBackend.await(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));

        // Only the old password is typed again; both new-password fields keep 654321 from the
        // refused attempt.
        type(page, R.id.et_old_psw, "123456");
        page.findViewById(R.id.btn_sure).performClick();
        Intent next = TestBackend.next(page);
        assertEquals(LoginAppActivity.class.getName(), next.getComponent().getClassName());
        // Reading the user from the server shows the change reached storage, not just the screen.
        assertEquals("654321", server.findUser("phone", "13800000001").getString("password"));
    }

    @Test
    public void bySmsCode() {
        UpdatePswByPhoneCodeActivity page = Robolectric.buildActivity(UpdatePswByPhoneCodeActivity.class).setup().get();
        page.findViewById(R.id.tv_get_code).performClick();
        // The wait ends once the server holds a code for this phone and "3"; the same call then
        // supplies the code to type.
        TestBackend.await(() -> server.lastCode("13800000001", "3") != null);
        type(page, R.id.et_code, server.lastCode("13800000001", "3"));
        type(page, R.id.et_new_psw, "888888");
        type(page, R.id.et_new_psw_again, "888888");
        page.findViewById(R.id.btn_sure).performClick();
        Intent next = TestBackend.next(page);
        assertEquals(LoginAppActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("888888", server.findUser("phone", "13800000001").getString("password"));
    }
}
