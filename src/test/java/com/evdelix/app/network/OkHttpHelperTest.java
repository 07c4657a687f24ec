/*
 * Checks how OkHttpHelper handles an expired token and a refused login, using a stub server that
 * is started fresh for each test. Requests go through RequestHelper with a shared callback. The
 * callback records the identifier of every successful reply in replies and records nothing on
 * error. setUp zeroes the helper's firstTime field by reflection, so a re-login made in an earlier
 * test cannot block one in this test. Each test then checks one outcome: the stored token, the
 * next started activity, a toast, a dialog, the preferences, or the absence of any callback.
 */
package com.evdelix.app.network;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.evdelix.app.R;
import com.evdelix.app.TestBackend;
import com.evdelix.app.personal.LoginActnumActivity;
import com.evdelix.app.personal.LoginAppActivity;
import com.evdelix.app.request.RequestHelper;
import com.evdelix.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OkHttpHelperTest {

    private StubServer server;
    private final List<String> replies = new ArrayList<String>();
    /**
     * Only successes are recorded, and only by identifier. So replies.contains("login") means a
     * login reply came back, and an empty list means no request reached onSuccess.
     */
    private final OkHttpHelper.HttpCallBack callBack = new OkHttpHelper.HttpCallBack() {
        @Override
        public void onError(Request request, String identifier, IOException e) {
        }

        @Override
        public void onSuccess(Request request, String identifier, String result) {
            replies.add(identifier);
        }
    };

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        // the helper is a process-wide singleton that allows one re-login per 3 s
        Field lastLogin = OkHttpHelper.class.getDeclaredField("firstTime");
        lastLogin.setAccessible(true);
        // Zero is set on the single shared instance, so the re-login window counted from firstTime
        // has already passed when each test begins. Without this, test order would decide whether
        // a re-login is allowed.
        lastLogin.setLong(OkHttpHelper.getInstance(), 0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Reads the queue of the application rather than that of one activity. In some tests here the
     * request is sent with no activity open at all.
     */
    private Intent nextFromApp() {
        Application app = RuntimeEnvironment.getApplication();
        TestBackend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void anExpiredTokenLogsInAgainWithTheStoredPassword() {
        server.addUser("13700000001", "pw1");
        TestBackend.prefs().edit().putString("loginUser", "13700000001").putString("password", "pw1")
                .putString("token", "expired").commit();
        // The test relies on the stub refusing the token "expired". The helper should then log in
        // again with the stored loginUser and password, and that login's reply reaches the
        // callback as "login".
        new RequestHelper(callBack).getUserInfo("expired");
        TestBackend.await(() -> replies.contains("login"));
        // The token now in prefs must resolve to the stored user on the server, which proves the
        // new token from the re-login was saved.
        assertEquals("13700000001", server.userByToken(TestBackend.prefs().getString("token", "")).getString("phone"));
    }

    @Test
    public void anExpiredTokenWithoutStoredLoginOpensTheLoginScreen() {
        // No loginUser or password is stored here, so no re-login is possible. The user must
        // instead land on LoginAppActivity with the toast checked below.
        new RequestHelper(callBack).getUserInfo("expired");
        assertEquals(LoginAppActivity.class.getName(), nextFromApp().getComponent().getClassName());
        assertEquals("登录失效，请重新登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLoginAnswered405AsksToLogInAgainAndWipesTheStoredData() {
        // Overrides the login endpoint so that every login is answered with code 405 and this
        // message.
        server.route("/appUser/login.do", req -> StubServer.code(405, "账号已在其他设备登录"));
        // Seeds user_id so that the wipe can be seen afterwards.
        TestBackend.prefs().edit().putString("user_id", "7").commit();
        LoginActnumActivity activity = Robolectric.buildActivity(LoginActnumActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_actnum)).setText("13700000002");
        ((EditText) activity.findViewById(R.id.et_pwd)).setText("pw2");
        activity.findViewById(R.id.btn_login).performClick();
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null);
        // The 405 answer is shown as a dialog. Only confirming it leads on to the login screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure).performClick();
        assertEquals(LoginAppActivity.class.getName(), nextFromApp().getComponent().getClassName());
        assertEquals("", TestBackend.prefs().getString("user_id", ""));
        // ads_code is never seeded in this test, yet it must read "331123" after the wipe. The
        // code under test is expected to leave or write that value when it clears the rest.
        assertEquals("331123", TestBackend.prefs().getString("ads_code", ""));
    }

    @Test
    public void anUnknownAccountWipesTheStoredDataWithoutAnswer() {
        TestBackend.prefs().edit().putString("user_id", "7").commit();
        // 13700000009 was never added to the stub, so the account is unknown.
        new RequestHelper(callBack).login("device", "13700000009", "pw9", "2");
        assertEquals(LoginAppActivity.class.getName(), nextFromApp().getComponent().getClassName());
        assertEquals("", TestBackend.prefs().getString("user_id", ""));
        // The wipe and the redirect happen without any success reaching the caller's callback.
        assertTrue(replies.isEmpty());
    }

    @Test
    public void aLoginAnswered405WithNoScreenOpenDoesNotCrash() throws Exception {
        server.route("/appUser/login.do", req -> StubServer.code(405, "账号已在其他设备登录"));
        Field client = OkHttpHelper.class.getDeclaredField("okHttpClient");
        client.setAccessible(true);
        // The helper's own client is taken by reflection so that the test can watch its
        // dispatcher. There is no screen to wait on in this test.
        OkHttpClient http = (OkHttpClient) client.get(OkHttpHelper.getInstance());
        new RequestHelper(callBack).login("device", "13700000002", "pw2", "2");
        // Waits until no call is running, then idles the main looper so that any UI work posted by
        // the callback has run before the test checks for a dialog.
        TestBackend.await(() -> http.dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
    }
}
