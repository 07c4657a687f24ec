/*
 * Checks that a logged-in driver of the stored county, marked on work, with a deposit, reaches the
 * orders page. The driver record is placed on the stub's user before the activity starts, so the
 * driver fetch made in onResume already returns it. Tapping my_orders is then expected to start
 * WebActivity with web_intent 41.
 */
package com.evdelix.app.home;

import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.evdelix.app.MainActivityTabs;
import com.evdelix.app.R;
import com.evdelix.app.TestBackend;
import com.evdelix.app.home.activity.ExpressHomeActivity;
import com.evdelix.app.personal.AccountSteps;
import com.evdelix.app.webview.WebActivity;
import com.evdelix.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The express home page's orders entry, for a logged-in driver of the stored county.
 */
@RunWith(RobolectricTestRunner.class)
public class ExpressHomeActivityTest {

    private StubServer server;

    @Before
    public void start() {
        server = TestBackend.start();
        // The token and county are written before the activity is built, so its first requests use
        // them.
        TestBackend.prefs().edit().putString("token", server.tokenFor("13800000001"))
                .putString("ads_code", "331123").putString("ads_name", "遂昌县").commit();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void approvedDriverWithDepositOpensTheOrdersPage() {
        JSONObject driver = new JSONObject();
        driver.put("onWork", 2);
        driver.put("countyId", "331123");
        driver.put("isDeposit", true);
        // The stub's user record is changed in place; this must happen before buildActivity so the
        // onResume fetch sees the driver.
        server.findUser("phone", "13800000001").put("driver", driver);
        ExpressHomeActivity activity = Robolectric.buildActivity(ExpressHomeActivity.class).setup().get();
        MainActivityTabs.settle();   // the driver info of onResume has answered
        // Runs the main-looper work posted by the driver reply before the tap.
        shadowOf(Looper.getMainLooper()).idle();

        AccountSteps.tap(activity, R.id.my_orders);
        // The 0 default makes a missing extra fail instead of passing.
        assertEquals(41, AccountSteps.expect(activity, WebActivity.class).getIntExtra("web_intent", 0));
    }
}
