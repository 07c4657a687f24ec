/*
 * Starts LoginService with a "loginAgain" intent for phone login, using credentials stored in
 * preferences for a user added to the StubServer. The test registers itself on the default
 * EventBus to learn when the service reports, then checks that the token now stored maps back to
 * the same phone.
 */
package com.evdelix.app.service;

import android.content.Intent;

import com.evdelix.app.TestBackend;
import com.evdelix.server.StubServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LoginServiceTest {

    /**
     * Filled by onEvent on whatever thread EventBus delivers on; the test only checks whether it
     * is still empty.
     */
    private final List<String> events = new ArrayList<String>();

    @Subscribe
    public void onEvent(String event) {
        events.add(event);
    }

    @Test
    public void silentReLoginStoresANewTokenAndTellsTheScreens() {
        StubServer server = TestBackend.start();
        // Registered before the service starts, so an event posted right away is not missed.
        EventBus.getDefault().register(this);
        try {
            server.addUser("13600000001", "pw1");
            TestBackend.prefs().edit().putString("phone", "13600000001").putString("password", "pw1").commit();
            Intent intent = new Intent("loginAgain").putExtra("loginType", LoginService.LOGIN_PHONE);
            // Creates the service and delivers the intent as the first start command, with flags 0
            // and start id 1.
            Robolectric.buildService(LoginService.class, intent).create().startCommand(0, 1);
            TestBackend.await(() -> !events.isEmpty());
            // The server resolves the newly stored token to its user; a match with the stored
            // phone shows that the re-login stored a token of its own.
            assertEquals("13600000001", server.userByToken(TestBackend.prefs().getString("token", "")).getString("phone"));
        } finally {
            // Unregisters in finally, so the default bus does not keep this instance after a
            // failed assertion.
            EventBus.getDefault().unregister(this);
            server.stop();
        }
    }
}
