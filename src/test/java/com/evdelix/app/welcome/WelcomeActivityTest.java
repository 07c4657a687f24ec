/*
 * Launches WelcomeActivity under Robolectric against a StubServer and checks which activity it
 * starts, given what preferences hold. With no login it lands on the login screen; a stored token
 * leads to one of two main screens depending on user_share; stored credentials log in first. A
 * deep link opens its encoded URL in WebActivity, and a location in another district shows a
 * dialog whose confirm button rewrites the stored region.
 */
package com.evdelix.app.welcome;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.evdelix.app.MainActivity;
import com.evdelix.app.MainActivityB;
import com.evdelix.app.R;
import com.evdelix.app.TestBackend;
import com.evdelix.app.personal.LoginAppActivity;
import com.evdelix.app.webview.WebActivity;
import com.evdelix.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = TestBackend.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Starts the activity with the app's own launcher intent and returns the first activity it
     * starts next.
     */
    private Intent start() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
        return TestBackend.next(welcome);
    }

    @Test
    public void withoutLoginTheCountdownEndsOnTheLoginScreen() {
        assertEquals(LoginAppActivity.class.getName(), start().getComponent().getClassName());
    }

    @Test
    public void aStoredLoginOpensTheMainScreenOfItsRole() {
        // A token for a freshly added user, with no user_share stored, leads to MainActivity.
        TestBackend.prefs().edit().putString("token", server.newToken(server.addUser("13911110001", "pass01"))).commit();
        assertEquals(MainActivity.class.getName(), start().getComponent().getClassName());
        // With user_share "1" the same token leads to MainActivityB instead.
        TestBackend.prefs().edit().putString("user_share", "1").commit();
        assertEquals(MainActivityB.class.getName(), start().getComponent().getClassName());
    }

    @Test
    public void storedAccountAndPasswordLogInFirst() {
        server.addUser("13911110002", "pass02");
        TestBackend.prefs().edit().putString("loginUser", "13911110002").putString("password", "pass02").commit();
        assertEquals(MainActivity.class.getName(), start().getComponent().getClassName());
        // The token stored by that login resolves on the server to the phone that was logged in.
        assertEquals(server.userByToken(TestBackend.prefs().getString("token", "")).getString("phone"), "13911110002");
    }

    @Test
    public void aDeepLinkOpensItsPage() {
        // The url parameter is percent-encoded; the page extra must carry it decoded.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("evdelix://beyondsoft_evdelix?url=https%3A%2F%2Fm.mall.example%2Fgoods.htm"));
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, link).setup().get();
        // The welcome screen finishes at once instead of running its normal start.
        assertTrue(welcome.isFinishing());
        Intent page = TestBackend.next(welcome);
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://m.mall.example/goods.htm", page.getStringExtra("url"));
    }

    @Test
    public void aLocationInAnotherCountyOffersToSwitch() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // Sets the city and district that the location client reports, so the app sees a location
        // in another district.
        com.baidu.location.LocationClient.setDeviceFix("丽水市", "莲都区");
        try {
            Application app = RuntimeEnvironment.getApplication();
            WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class,
                    app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
            // The location answer arrives asynchronously, so the test waits until a dialog is
            // showing.
            TestBackend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure).performClick();
            // Confirming stores the reported district as ads_name.
            assertEquals("莲都区", TestBackend.prefs().getString("ads_name", ""));
            assertEquals(LoginAppActivity.class.getName(), TestBackend.next(welcome).getComponent().getClassName());
        } finally {
            // Cleared in finally, so later tests do not inherit the location.
            com.baidu.location.LocationClient.setDeviceFix(null, null);
        }
    }
}
