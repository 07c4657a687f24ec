/*
 * Drives SettingActivity under Robolectric against a StubServer that is started before each test
 * and stopped after it, with preferences holding that server's token for one phone number plus a
 * stored region code and name. One test waits for the profile fetched from the server, then logs
 * out and checks where the app goes and which preferences survive. Another walks the address
 * picker from the region row and feeds its result back, then waits for both the row and the
 * server's user record to change. The last begins with an expired token and stored credentials,
 * and checks that a later profile edit still lands on the server.
 */
package com.evdelix.app.personal;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.evdelix.app.MainActivity;
import com.evdelix.app.R;
import com.evdelix.app.TestBackend;
import com.evdelix.app.activity.AddressActivity;
import com.evdelix.app.network.OkHttpHelper;
import com.evdelix.app.wxapi.WechatLoginTest;
import com.evdelix.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import okhttp3.OkHttpClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The old settings page: the profile as the stand-in holds it, the region, and logging out.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * Created fresh in login() and shared by the tests for token issue and for reading user
     * records back.
     */
    private StubServer server;

    @Before
    public void login() {
        server = TestBackend.start();
        // The token comes from the server itself, so the screen's requests resolve to that phone's
        // user; ads_code and ads_name are the region that logout is expected to leave in place.
        TestBackend.prefs().edit().putString("token", server.tokenFor("13800000002"))
                .putString("ads_code", "331123").putString("ads_name", "遂昌县").commit();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void showsTheProfileAndLogsOut() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView name = (TextView) activity.findViewById(R.id.tv_name);
        // The profile arrives asynchronously, so the name is polled instead of read once after
        // setup.
        TestBackend.await(() -> "李用户".equals(name.getText().toString()));
        assertEquals("13800000002", ((TextView) activity.findViewById(R.id.tv_phone)).getText().toString());
        assertEquals("1.0", ((TextView) activity.findViewById(R.id.tv_version)).getText().toString());

        activity.findViewById(R.id.login_out).performClick();
        // Runs the work the click posted to the main looper, so the started activity and
        // preference changes exist before they are checked.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = TestBackend.next(activity);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Logout empties the token but keeps the region: ads_code is still the 331123 written in
        // login().
        assertTrue(TestBackend.prefs().getString("token", "").isEmpty());
        assertEquals("331123", TestBackend.prefs().getString("ads_code", ""));
    }

    @Test
    public void regionRowSavesTheCountyPickedInTheAddressPicker() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView region = (TextView) activity.findViewById(R.id.tv_ads);
        AccountSteps.tap(activity, R.id.relative_ads);
        Intent toPicker = AccountSteps.expect(activity, AddressActivity.class);
        AddressActivity picker = Robolectric.buildActivity(AddressActivity.class, toPicker).setup().get();
        WechatLoginTest.pick(picker, "浙江省");
        WechatLoginTest.pick(picker, "丽水市");
        WechatLoginTest.pick(picker, "松阳县");
        // Hands the picker's result code and intent back to the settings screen as though the
        // picker had finished on its own.
        shadowOf(activity).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        TestBackend.await(() -> "浙江省丽水市松阳县".equals(region.getText().toString()));
        // The save is asynchronous; the record's district code is expected to move from 331123 to
        // 331124 once the county is picked.
        TestBackend.await(() -> "331124".equals(server.findUser("phone", "13800000002").getString("userDistrictCode")));
    }

    @Test
    public void aSilentReloginGivesTheScreenTheNewToken() throws Exception {
        // Stored loginUser and password let the app log in again silently once the "expired" token
        // is refused.
        TestBackend.prefs().edit().putString("token", "expired").putString("loginUser", "13800000002")
                .putString("password", "123456").commit();
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Reads the private okHttpClient of the OkHttpHelper singleton through reflection, so the
        // test can wait until no call is still running on its dispatcher.
        Field client = OkHttpHelper.class.getDeclaredField("okHttpClient");
        client.setAccessible(true);
        OkHttpClient http = (OkHttpClient) client.get(OkHttpHelper.getInstance());
        TestBackend.await(() -> http.dispatcher().runningCallsCount() == 0);
        // Delivers the callbacks of those finished calls on the main thread before the screen is
        // used.
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the sex row opens a list dialog, and its item at position 1 is clicked next; the
        // test expects the edit to reach the server under the token from the re-login.
        AccountSteps.tap(activity, R.id.relative_sex);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        TestBackend.await(() -> "女".equals(server.findUser("phone", "13800000002").getString("sex")));
    }
}
