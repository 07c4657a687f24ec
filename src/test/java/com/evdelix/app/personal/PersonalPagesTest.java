/*
 * Checks three pages of the personal menus, each opened directly while logged in. login stores a
 * token for 13800000001, together with that user's loginUser and password. The tests cover
 * points-history paging, the blacklist check done before More Services opens a module, and a
 * password change that sends the user back to log in. Clicks are followed by idling the main
 * looper so that handlers posted there run.
 */
package com.evdelix.app.personal;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.evdelix.app.R;
import com.evdelix.app.TestBackend;
import com.evdelix.app.webview.WebActivity;
import com.evdelix.server.StubServer;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Pages of the personal menus: points history, more services, password change.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalPagesTest {

    private StubServer server;

    @Before
    public void login() {
        server = TestBackend.start();
        TestBackend.prefs().edit().putString("token", server.tokenFor("13800000001"))
                .putString("loginUser", "13800000001").putString("password", "123456").commit();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void pointsHistoryPages() {
        IntegralDetaileActivity activity = Robolectric.buildActivity(IntegralDetaileActivity.class,
                new Intent().putExtra("score", "120")).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_integral);
        // The first page holds 10 entries. A load-more appends 2, for 12 in all.
        TestBackend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        ((TwinklingRefreshLayout) activity.findViewById(R.id.refresh)).startLoadMore();
        TestBackend.await(() -> list.getAdapter().getItemCount() == 12);
    }

    @Test
    public void moreServicesOpenAModuleAfterTheBlacklistCheck() {
        MoreServingActivity activity = Robolectric.buildActivity(MoreServingActivity.class).setup().get();
        activity.findViewById(R.id.find_job).performClick();
        // Idling runs the click handling posted to the main looper before the test looks for a
        // started activity.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = TestBackend.next(activity);
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        // The module must open WebActivity with 25 as its web_intent extra.
        assertEquals(25, next.getIntExtra("web_intent", 0));
    }

    @Test
    public void aBlacklistedUserIsToldSoInsteadOfOpeningTheModule() {
        // Putting "work" in the user's blackModules makes the find_job check fail, so a dialog
        // appears instead of a new screen.
        server.findUser("phone", "13800000001").put("blackModules", new JSONArray(Arrays.<Object>asList("work")));
        MoreServingActivity activity = Robolectric.buildActivity(MoreServingActivity.class).setup().get();
        activity.findViewById(R.id.find_job).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("抱歉,您已经被加入本模块黑名单限制该操作,如有问题请联系当地运营人员",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void passwordChangeAsksToLogInAgain() {
        UpdatePswActivity activity = Robolectric.buildActivity(UpdatePswActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.old_psw)).setText("123456");
        ((EditText) activity.findViewById(R.id.new_psw)).setText("654321");
        ((EditText) activity.findViewById(R.id.new_psw_again)).setText("654321");
        activity.findViewById(R.id.update_psw).performClick();
        // Idling the main looper lets the posted click handling run.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = TestBackend.next(activity);
        assertEquals(LoginAppActivity.class.getName(), next.getComponent().getClassName());
        // The server now holds the new password, and the user is sent to log in again.
        assertEquals("654321", server.findUser("phone", "13800000001").getString("password"));
    }
}
