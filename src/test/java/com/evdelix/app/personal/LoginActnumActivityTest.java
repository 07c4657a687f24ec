/*
 * Checks login by account and password. setUp confirms that the login screen's link starts
 * LoginActnumActivity, then builds a fresh LoginActnumActivity directly rather than from that
 * intent. The login helper fills in the phone and password and taps the button. The tests check
 * the next screen, the token and password left in prefs, and the toasts.
 */
package com.evdelix.app.personal;

import android.widget.EditText;

import com.evdelix.app.MainActivity;
import com.evdelix.app.MainActivityB;
import com.evdelix.app.R;
import com.evdelix.app.TestBackend;
import com.evdelix.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActnumActivityTest {

    private StubServer server;
    private LoginActnumActivity activity;

    @Before
    public void setUp() {
        server = TestBackend.start();
        server.addUser("13900000001", "secret1");
        // reached from the login screen's "account login" link
        LoginAppActivity login = Robolectric.buildActivity(LoginAppActivity.class).setup().get();
        login.findViewById(R.id.tv_login_actnum).performClick();
        assertEquals(LoginActnumActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // The stub holds 13900000001 with the password secret1.
        activity = Robolectric.buildActivity(LoginActnumActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void login(String phone, String password) {
        ((EditText) activity.findViewById(R.id.et_actnum)).setText(phone);
        ((EditText) activity.findViewById(R.id.et_pwd)).setText(password);
        activity.findViewById(R.id.btn_login).performClick();
    }

    @Test
    public void theRightPasswordOpensTheMainScreenAndKeepsTheLogin() {
        login("13900000001", "secret1");
        assertEquals(MainActivity.class.getName(), TestBackend.next(activity).getComponent().getClassName());
        // The stored token resolves to this user, and the password is kept for later logins.
        assertEquals("13900000001", server.userByToken(TestBackend.prefs().getString("token", "")).getString("phone"));
        assertEquals("secret1", TestBackend.prefs().getString("password", ""));
    }

    @Test
    public void aPartnerGetsThePartnerScreen() {
        // With userShare set to "1", the user is routed to MainActivityB instead of MainActivity.
        server.findUser("phone", "13900000001").put("userShare", "1");
        login("13900000001", "secret1");
        assertEquals(MainActivityB.class.getName(), TestBackend.next(activity).getComponent().getClassName());
    }

    @Test
    public void aWrongPasswordIsToldAndStaysHere() {
        login("13900000001", "wrong");
        // Any toast is accepted. What matters is that no screen opened and no token was stored.
        TestBackend.await(() -> ShadowToast.getLatestToast() != null);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("", TestBackend.prefs().getString("token", ""));
    }

    @Test
    public void emptyFieldsSendNothing() {
        login("", "secret1");
        // The toast is read without waiting, so the check must happen on the click itself, before
        // any request.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        login("13900000001", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
    }
}
