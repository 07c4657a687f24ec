/*
 * Runs MainActivity with a consumer login written to prefs before the activity is set up, and
 * opens its tabs through MainActivityTabs.open. The discover test pages the feed, then switches
 * county. It builds CityPickerActivity from the intent the tab started for a result, clicks a
 * county row, and hands the picker's result back to the main activity by hand. The expired-login
 * test clears the server's tokens and expects LoginService to be started with the stored phone
 * login. The personal test checks name, balances, unread badge, the daily sign-in and
 * UserInfoFragment. Teardown settles, destroys the activity, then stops the server.
 */
package com.evdelix.app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evdelix.app.MainActivity;
import com.evdelix.app.MainActivityTabs;
import com.evdelix.app.R;
import com.evdelix.app.activity.CityPickerActivity;
import com.evdelix.app.TestBackend;
import com.evdelix.app.personal.PersonalFragment;
import com.evdelix.app.service.LoginService;
import com.evdelix.server.StubServer;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The consumer's discover and personal tabs, with a stored consumer login (and discover's silent
 * re-login once the server's sessions expired).
 */
@RunWith(RobolectricTestRunner.class)
public class ConsumerTabsTest {

    private StubServer server;
    /**
     * Kept so stop() can pause, stop and destroy the activity; get() alone would leave it alive.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void login() {
        server = TestBackend.start();
        // Token, user id, share flag and county all go in before setup, since the tabs read them
        // as they start.
        TestBackend.prefs().edit().putString("token", server.tokenFor("13800000002"))
                .putString("user_id", "2").putString("user_share", "0")
                .putString("ads_code", "331123").putString("ads_name", "遂昌县").commit();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void stop() {
        // the replies in flight are handled first; then the pages leave the EventBus as they are
        // destroyed, so later tests' events don't reach them
        MainActivityTabs.settle();
        // Destroying comes after settle and before the server stops, so no reply arrives at a
        // destroyed page.
        controller.pause().stop().destroy();
        server.stop();
    }

    /**
     * Any view passed must be a TextView; a missing id ends in a NullPointerException.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void discoverShowsTheCountysFeedItsNextPageAndAnotherCountys() {
        FindFragment find = MainActivityTabs.open(activity, FindFragment.class);
        // The first page holds 10 posts; one load-more adds 5, giving 15.
        TestBackend.await(() -> find.getView() != null && count(find) == 10);
        assertEquals("遂昌县", text(find.getView(), R.id.tv_county));
        ((TwinklingRefreshLayout) find.getView().findViewById(R.id.refresh_view)).startLoadMore();
        TestBackend.await(() -> count(find) == 15);

        // another county from the picker: its feed replaces this one
        find.getView().findViewById(R.id.linear_county).performClick();
        // The tab started the picker for a result; the same intent builds the picker and later
        // routes the result back.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        CityPickerActivity picker = Robolectric.buildActivity(CityPickerActivity.class, pick).setup().get();
        RecyclerView cities = (RecyclerView) picker.findViewById(R.id.rv_city);
        // county returns null until the row is laid out, so this waits for the cities to load.
        TestBackend.await(() -> county(cities, "松阳县") != null);
        county(cities, "松阳县").performClick();
        // Robolectric does not pass results between activities by itself, so the picker's result
        // code and intent are handed to the main activity here.
        shadowOf(activity).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The picked county's feed has a single post, and the header now names that county.
        TestBackend.await(() -> count(find) == 1 && "松阳县".equals(text(find.getView(), R.id.tv_county)));
    }

    @Test
    public void discoverWithAnExpiredLoginLogsInAgainInTheBackground() {
        // Stored credentials give the app something to log in again with.
        TestBackend.prefs().edit().putString("loginUser", "13800000002").putString("phone", "13800000002")
                .putString("password", "123456").commit();
        // Lets the replies made with the still-valid token finish first.
        MainActivityTabs.settle();
        // With no tokens left on the server, the stored token is refused on the next request.
        server.tokens.clear();
        MainActivityTabs.open(activity, FindFragment.class);
        // Peeks until the service start appears, then takes it.
        TestBackend.await(() -> shadowOf(activity.getApplication()).peekNextStartedService() != null);
        Intent login = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals(LoginService.class.getName(), login.getComponent().getClassName());
        assertEquals("login_phone", login.getStringExtra("loginType"));
    }

    /**
     * Scans only the attached children, so a county not yet laid out gives null.
     */
    private static View county(RecyclerView cities, String name) {
        for (int i = 0; i < cities.getChildCount(); i++) {
            View row = cities.getChildAt(i);
            if (name.equals(text(row, R.id.tv_city_name))) {
                return row;
            }
        }
        return null;
    }

    /**
     * Counts data rows, so an empty feed gives 0 even while the adapter's empty view is showing.
     */
    private static int count(FindFragment find) {
        RecyclerView list = (RecyclerView) find.getView().findViewById(R.id.recycler_view);
        // rows, not the adapter's empty view, which shows while a picked county's feed is on its way
        return list.getAdapter() == null ? 0 : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    @Test
    public void personalPagesShowTheUsersNameBalancesAndUnreadBadge() {
        // Set on the server before the tab opens, so the first reply already carries three unread
        // messages.
        server.findUser("phone", "13800000002").put("unreadNum", 3);
        PersonalFragment personal = MainActivityTabs.open(activity, PersonalFragment.class);
        // Waits for the commission, which arrives with the account data; the name and loan shown
        // later come with it.
        TestBackend.await(() -> personal.getView() != null && "8.80元".equals(text(personal.getView(), R.id.tv_commission)));
        assertEquals("李用户", text(personal.getView(), R.id.per_username));
        assertEquals("15.00元", text(personal.getView(), R.id.tv_loan));
        // The badge is looked up on the activity, not inside the fragment's view.
        View badge = activity.findViewById(R.id.per_msg);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("3", ((TextView) badge).getText().toString());

        // the daily sign-in, once a day
        personal.getView().findViewById(R.id.per_check_in).performClick();
        // Runs the click's posted work before waiting for the reply.
        shadowOf(Looper.getMainLooper()).idle();
        TestBackend.await(() -> "已签到".equals(text(personal.getView(), R.id.tv_ckeck_in)));
        // The server records the sign-in as isSign 1.
        assertEquals(1, server.findUser("phone", "13800000002").getIntValue("isSign"));

        // The user info page shows the same commission and name.
        UserInfoFragment info = MainActivityTabs.open(activity, UserInfoFragment.class);
        TestBackend.await(() -> info.getView() != null && "8.80元".equals(text(info.getView(), R.id.tv_commission)));
        assertEquals("李用户", text(info.getView(), R.id.per_username));
    }
}
