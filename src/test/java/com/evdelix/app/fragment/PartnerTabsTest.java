/*
 * Robolectric tests of MainActivityB's shop and personal-centre tabs, run against a StubServer
 * with a partner's token, ids and county already stored in the preferences by login(). Each test
 * builds the activity into the shared controller field, either directly or through shopGoods(),
 * then waits on polled conditions for the stub's replies to reach the views before asserting.
 * stop() lets MainActivityTabs settle first, then destroys the activity and stops the server, so
 * every test must set controller before it ends.
 */
package com.evdelix.app.fragment;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evdelix.app.MainActivityB;
import com.evdelix.app.MainActivityTabs;
import com.evdelix.app.R;
import com.evdelix.app.TestBackend;
import com.evdelix.app.activity.ScreenSteps;
import com.evdelix.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The partner's shop and personal-centre tabs, with a stored partner login.
 */
@RunWith(RobolectricTestRunner.class)
public class PartnerTabsTest {

    private StubServer server;
    /**
     * Set by each test; if a test leaves it null, stop() throws on pause() and server.stop() is
     * never reached.
     */
    private ActivityController<MainActivityB> controller;

    @Before
    public void login() {
        server = TestBackend.start();
        // The token is issued by the stub for this phone number, so the app's requests are
        // answered as that account; the ads code and name fix the county that the shop data is
        // looked up for.
        TestBackend.prefs().edit().putString("token", server.tokenFor("13800000001"))
                .putString("user_id", "1").putString("user_share", "1").putString("user_partner", "1")
                .putString("ads_code", "331123").putString("ads_name", "遂昌县").commit();
    }

    @After
    public void stop() {
        // the replies in flight are handled first; then the pages leave the EventBus as they are
        // destroyed, so later tests' events don't reach them
        MainActivityTabs.settle();
        // Destroying only after settling means no reply arrives at a page that has already left
        // the EventBus.
        controller.pause().stop().destroy();
        // Stopped last, so replies still being handled during the settle and teardown can reach
        // the stub.
        server.stop();
    }

    private static String text(View root, int id) {
        // Assumes the id names a TextView under root; any other view type throws
        // ClassCastException, and a missing id throws NullPointerException.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void shopTabListsTheShopsGoodsPerCategory() {
        RecyclerView list = shopGoods();
        assertEquals("遂昌菊米", text(list.getChildAt(0), R.id.tv_goods_name));
        // The store name sits in the shop page's own layout around the pager, so it is looked up
        // from the pager's parent rather than from a row.
        assertEquals("遂昌示例小店", text((View) list.getRootView().findViewById(R.id.view_pager).getParent(), R.id.tv_store_name));
    }

    @Test
    public void shopTabListsAGoodsWithoutPictureOrAreaAddress() {
        // Must run before shopGoods() builds the activity, so the first fetch of the category
        // already includes the extra goods.
        ScreenSteps.addBareGoods(server);
        // the first category's third goods, after g1001 and g1003
        View row = shopGoods().getChildAt(2);
        assertEquals("无图好物", text(row, R.id.tv_goods_name));
        assertEquals("￥18.5", text(row, R.id.tv_sale));
    }

    /** The goods of the shop tab's first category (c1), laid out once its rows are there. */
    private RecyclerView shopGoods() {
        // Assigned to the field, not a local, so stop() can tear this activity down.
        controller = Robolectric.buildActivity(MainActivityB.class).setup();
        MainActivityB activity = controller.get();
        activity.gotoShop();
        // Runs the work that gotoShop() posted to the main looper, so the shop tab and its pager
        // are created before the waits start.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        final View page = activity.findViewById(R.id.view_pager);
        // The categories come from the server, so the pager has no adapter or no pages until that
        // reply is handled.
        TestBackend.await(() -> ((ViewPager) page).getAdapter() != null && ((ViewPager) page).getAdapter().getCount() > 0);
        TestBackend.await(() -> {
            RecyclerView list = (RecyclerView) ((ViewPager) page).getChildAt(0).findViewById(R.id.recycler_view);
            // rows, not the adapter's empty view
            return list != null && list.getAdapter() != null
                    && ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() > 0;
        });
        // Looked up again because the lambda's variable is out of scope; the pager's first child
        // is taken as the first category's page.
        RecyclerView list = (RecyclerView) ((ViewPager) page).getChildAt(0).findViewById(R.id.recycler_view);
        // A RecyclerView creates row views only during layout, so without this measure and layout
        // getChildAt() would return null; MeasureSpec value 0 means UNSPECIFIED.
        list.measure(0, 0);
        // A 480 by 2000 box leaves room for at least three rows, so index 2 in the bare-goods test
        // exists.
        list.layout(0, 0, 480, 2000);
        return list;
    }

    @Test
    public void teamScreenGetsTheIdOfTheAccountFirstLoggedIn() {
        // With the stored user_id gone, the "1" asserted below must come from another source than
        // that preference.
        TestBackend.prefs().edit().remove("user_id").commit();
        controller = Robolectric.buildActivity(MainActivityB.class).setup();
        MainActivityB activity = controller.get();
        // Delivering a new intent with selectTab "4" switches the already running activity to its
        // personal-centre tab.
        controller.newIntent(new Intent(activity, MainActivityB.class).putExtra("selectTab", "4"));
        TestBackend.await(() -> activity.findViewById(R.id.tv_shopName) != null
                && "张合伙".contentEquals(((TextView) activity.findViewById(R.id.tv_shopName)).getText()));
        activity.findViewById(R.id.rl_team).performClick();
        // The team row's click starts the next screen, and its partnerId extra is compared with
        // the account's id.
        assertEquals("1", TestBackend.next(activity).getStringExtra("partnerId"));
    }

    @Test
    public void dashboardAndPersonalCentreShowTheFigures() {
        controller = Robolectric.buildActivity(MainActivityB.class).setup();
        MainActivityB activity = controller.get();
        // PaySuccessOfBrokerActivity's "goto_personal_center": tab 4, the personal centre
        controller.newIntent(new Intent(activity, MainActivityB.class).putExtra("selectTab", "4"));
        TestBackend.await(() -> activity.findViewById(R.id.tv_shopName) != null
                && "张合伙".contentEquals(((TextView) activity.findViewById(R.id.tv_shopName)).getText()));
        // the balance comes with another reply than the name
        TestBackend.await(() -> text(activity.findViewById(R.id.tv_shopName).getRootView(), R.id.commission).contains("128.50"));

        // the invitation card, and its share button asks the personal centre for the share popup
        activity.findViewById(R.id.ll_qr_code).performClick();
        // lets the debounced click listener enable clicks again
        shadowOf(Looper.getMainLooper()).idle();
        // The invitation card's intent is reused to build the card screen as its own activity.
        Intent card = shadowOf(activity).getNextStartedActivity();
        TestForOppoDialogFragment dialog = Robolectric.buildActivity(TestForOppoDialogFragment.class, card).setup().get();
        assertEquals("遂昌示例小店的赶街店", text(dialog.findViewById(R.id.oppo_name).getRootView(), R.id.oppo_name));
        dialog.findViewById(R.id.oppo_share).performClick();
        // The share button closes the card before the share popup opens.
        assertTrue(dialog.isFinishing());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());

        // the shop's dashboard: balance and name
        StoreFragment dashboard = MainActivityTabs.open(activity, StoreFragment.class);
        // The dashboard's balance is filled in from a reply, so it is polled instead of read at
        // once.
        TestBackend.await(() -> dashboard.getView() != null
                && "128.50".contentEquals(((TextView) dashboard.getView().findViewById(R.id.tv_value_of_money)).getText()));
        assertTrue(text(dashboard.getView(), R.id.tv_store_name).contains("遂昌示例小店"));

        // the shop's QR card, and its share button opens the share popup
        dashboard.getView().findViewById(R.id.iv_qr_code).performClick();
        // Lets the click's posted work run so the dashboard's shareFragment has a view to read.
        shadowOf(Looper.getMainLooper()).idle();
        View qr = dashboard.shareFragment.getView();
        assertEquals("遂昌示例小店的赶街店", text(qr, R.id.tv_store_name));
        qr.findViewById(R.id.iv_share).performClick();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }
}
