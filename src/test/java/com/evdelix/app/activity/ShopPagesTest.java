/*
 * Checks the shop, order, service, search and settings screens one by one under Robolectric
 * against the StubServer that ScreenSteps.partner fills and logs in before each test. Most tests
 * build an activity, wait with ScreenSteps.rows until its RecyclerView holds rows from a server
 * reply, and read texts out of the laid-out row views. Tests of StoreDetailActivity keep its
 * ActivityController in a field, so stop can destroy it before the server stops. Two tests steer
 * timing: one holds back a server reply with a CountDownLatch, and one posts the String event that
 * reloads the shop page.
 */
package com.evdelix.app.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evdelix.app.MainActivityTabs;
import com.evdelix.app.R;
import com.evdelix.app.TestBackend;
import com.evdelix.app.bean.ServiceOrderBean;
import com.evdelix.app.fragment.ServiceSaleOrderFragment;
import com.evdelix.app.personal.LoginAppActivity;
import com.evdelix.app.service.LoginService;
import com.evdelix.server.StubServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Screens the shop, home and personal-centre tabs open: sales records, my shop (and its silent
 * re-login on a stale token), service
 * applications, order search, goods search and logging out from the settings.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopPagesTest {

    /**
     * Made new in start for each test and stopped last in stop.
     */
    private StubServer server;
    /** The shop page, on the EventBus until destroyed: a later test's String event would reload it. */
    private ActivityController<StoreDetailActivity> controller;

    @Before
    public void start() {
        server = ScreenSteps.partner();
    }

    @After
    public void stop() {
        // JUnit builds a new instance for each test, so controller is null in every test that
        // never opens the shop page.
        if (controller != null) {
            controller.destroy();
        }
        server.stop();
    }

    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    @Test
    public void saleRecordsShowTheOrdersThatEarnedCommission() {
        SaleRecordActivity activity = Robolectric.buildActivity(SaleRecordActivity.class).setup().get();
        // Waits for at least one row; the first row's text must name the item of the sold order.
        RecyclerView list = ScreenSteps.rows((RecyclerView) activity.findViewById(R.id.rv_entity_list), 1);
        assertEquals("遂昌菊米 1 盒", ScreenSteps.text(list.getChildAt(0), R.id.order_item_describe));
    }

    @Test
    public void serviceSaleOrdersOfATabLeftBeforeItsReplyCameAreNotListed() {
        // the level-1 orders are answered only after the second tab (level 2) is chosen
        String path = "/orders/special/queryCheckBooksRank.do";
        // TestBackend.route fetches the handler already set for the path, so the wrapper below can
        // delay and then delegate to it.
        StubServer.Route orders = TestBackend.route(server, path);
        CountDownLatch switched = new CountDownLatch(1);
        // The wrapper blocks the rank 1 request on the latch for up to 10 seconds, then answers as
        // the original route would; other ranks pass straight through.
        server.route(path, r -> {
            if ("1".equals(r.param("rank"))) {
                switched.await(10, TimeUnit.SECONDS);
            }
            return orders.handle(r);
        });
        // nothing in the app shows this page: a plain host
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ServiceSaleOrderFragment page = new ServiceSaleOrderFragment();
        // commitNow attaches the fragment synchronously, so its view exists on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        ((TabLayout) page.getView().findViewById(R.id.tab_layout)).getTabAt(1).select();
        // Counting down only after tab 1 is selected makes the rank 1 reply arrive after the
        // switch, the late-reply case this test is about.
        switched.countDown();
        MainActivityTabs.settle();
        shadowOf(Looper.getMainLooper()).idle();
        List<?> rows = ((BaseQuickAdapter<?, ?>) ((RecyclerView) page.getView().findViewById(R.id.recycler_view)).getAdapter()).getData();
        // Only the one row of the chosen tab may be listed; the late rank 1 reply must have been
        // dropped, not appended.
        assertEquals(1, rows.size());
        assertEquals("孙师傅", ((ServiceOrderBean) rows.get(0)).getEmployeeName());
    }

    @Test
    public void myShopShowsItsNameAndGoods() {
        // Kept in the field so stop destroys the page even when an assert fails.
        controller = Robolectric.buildActivity(StoreDetailActivity.class).setup();
        StoreDetailActivity activity = controller.get();
        RecyclerView list = ScreenSteps.rows((RecyclerView) activity.findViewById(R.id.recycler_view), 1);
        assertEquals("张三的赶街店", ScreenSteps.text(activity.getWindow().getDecorView(), R.id.tv_store_name));
        // Rows are read through getChildAt because rows lays the list out at 480 by 20000 px, so
        // child views exist.
        assertEquals("遂昌菊米", ScreenSteps.text(list.getChildAt(0), R.id.tv_goods_name));
    }

    @Test
    public void myShopListsAGoodsWithoutPictureOrAreaAddress() {
        // The wait for four rows and child index 3 expect the bare goods appended after three
        // goods already in the shop.
        ScreenSteps.addBareGoods(server);
        controller = Robolectric.buildActivity(StoreDetailActivity.class).setup();
        View row = ScreenSteps.rows((RecyclerView) controller.get().findViewById(R.id.recycler_view), 4).getChildAt(3);
        assertEquals("无图好物", ScreenSteps.text(row, R.id.tv_goods_name));
        // The price 18.50 shows as ￥18.5, with the trailing zero dropped.
        assertEquals("￥18.5", ScreenSteps.text(row, R.id.tv_sale));
    }

    @Test
    public void myShopWithAStaleTokenLogsInAgainInTheBackground() {
        // The token is one the server does not know, while the stored phone and password let the
        // screen log in again on its own.
        TestBackend.prefs().edit().putString("token", "stale").putString("phone", "13800000001").putString("password", "123456").commit();
        controller = Robolectric.buildActivity(StoreDetailActivity.class).setup();
        // The login runs as a started service, so the test polls Robolectric's record of started
        // services instead of started activities.
        TestBackend.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(LoginService.class.getName(), login.getComponent().getClassName());
        assertEquals("login_phone", login.getStringExtra("loginType"));
    }

    @Test
    public void myShopReloadedAfterALoginListsItsGoodsOnce() {
        controller = Robolectric.buildActivity(StoreDetailActivity.class).setup();
        RecyclerView list = ScreenSteps.rows((RecyclerView) controller.get().findViewById(R.id.recycler_view), 1);
        // The count after the first load; the event below reloads the page, and the size must stay
        // equal rather than double.
        int goods = ((BaseQuickAdapter) list.getAdapter()).getData().size();
        // what LoginService posts after a login
        EventBus.getDefault().post("");
        MainActivityTabs.settle();
        assertEquals(goods, ((BaseQuickAdapter) list.getAdapter()).getData().size());
    }

    @Test
    public void aGoodsQrCardIsSavedAsOnePicture() {
        controller = Robolectric.buildActivity(StoreDetailActivity.class).setup();
        StoreDetailActivity shop = controller.get();
        RecyclerView list = ScreenSteps.rows((RecyclerView) shop.findViewById(R.id.recycler_view), 1);
        // iv_share opens a popup window, and its goods QR item starts ForShareActivity through the
        // shop's next Intent.
        list.getChildAt(0).findViewById(R.id.iv_share).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.ll_goods_qr_code).performClick();
        ForShareActivity card = Robolectric.buildActivity(ForShareActivity.class, TestBackend.next(shop)).setup().get();
        // Idles the main looper so work posted by the card runs before its texts and view heights
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("朋友圈", ScreenSteps.text(card.getWindow().getDecorView(), R.id.toShare));
        card.findViewById(R.id.savePic).performClick();
        // The saved picture is found by its .jpg suffix in the external cache dir, and saved[0]
        // expects at least one file there.
        File[] saved = card.getExternalCacheDir().listFiles((dir, name) -> name.endsWith(".jpg"));
        Bitmap picture = BitmapFactory.decodeFile(saved[0].getPath());
        // the picture holds the goods picture and the QR code, with the texts between
        int images = card.findViewById(R.id.iv_goods).getHeight() + card.findViewById(R.id.iv_Qr_code).getHeight();
        // Worked case: with a 300 px goods picture and a 200 px QR code, the saved picture must be
        // over 500 px high, so the texts lie between them in the one image.
        assertTrue(picture.getHeight() > images);
    }

    @Test
    public void serviceManagerListsTheApplicationsIPresented() {
        ServiceManagerActivity activity = Robolectric.buildActivity(ServiceManagerActivity.class).setup().get();
        RecyclerView list = ScreenSteps.rows((RecyclerView) activity.findViewById(R.id.service_list), 1);
        assertTrue(list.getChildAt(0) != null);
        // The first row must exist as a view, and the adapter must hold exactly one application.
        assertEquals(1, ((BaseQuickAdapter) list.getAdapter()).getData().size());
    }

    @Test
    public void orderSearchFindsByKeywordAndCancelsAResult() {
        OrderSearchActivity activity = Robolectric.buildActivity(OrderSearchActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_content)).setText("菊米");
        // The keyword is typed first because the search reads et_content when tv_search is
        // clicked.
        activity.findViewById(R.id.tv_search).performClick();
        RecyclerView list = ScreenSteps.rows((RecyclerView) activity.findViewById(R.id.order_recycle), 1);
        assertEquals(1, ((BaseQuickAdapter) list.getAdapter()).getData().size());
        assertEquals("遂昌菊米 500g", ScreenSteps.text(list.getChildAt(0), R.id.order_item_describe));

        // the list is laid out while the new search comes, as the screen does each frame
        ScreenSteps.laidOut(list).getChildAt(0).findViewById(R.id.cancel_order).performClick();
        // Each poll lays the list out again, since the reload replaces rows and only a fresh
        // layout makes their views; it ends once the first row reads as cancelled.
        TestBackend.await(() -> ScreenSteps.laidOut(list).getChildCount() > 0
                && "已取消".equals(ScreenSteps.text(list.getChildAt(0), R.id.order_status)));
    }

    @Test
    public void goodsSearchOfTheCounty() {
        SearchOfNewActivity activity = Robolectric.buildActivity(SearchOfNewActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_content)).setText("番薯");
        activity.findViewById(R.id.iv_fair_search).performClick();
        // rows waits for the reply of the search, because the adapter is empty until it comes.
        RecyclerView list = ScreenSteps.rows((RecyclerView) activity.findViewById(R.id.recycler_view), 1);
        assertEquals(1, ((BaseQuickAdapter) list.getAdapter()).getData().size());
        assertEquals("遂昌番薯干", ScreenSteps.text(list.getChildAt(0), R.id.tv_goods_name));
    }

    @Test
    public void loggingOutClearsTheLoginAndOpensLogin() {
        SettingNewActivity activity = Robolectric.buildActivity(SettingNewActivity.class).setup().get();
        assertEquals("1.0", ScreenSteps.text(activity.getWindow().getDecorView(), R.id.app_version));
        activity.findViewById(R.id.exit).performClick();
        Intent next = TestBackend.next(activity);
        assertEquals(LoginAppActivity.class.getName(), next.getComponent().getClassName());
        // The token is cleared to empty while ads_code stays, so the chosen county survives
        // logging out.
        assertEquals("", TestBackend.prefs().getString("token", ""));
        assertEquals("331123", TestBackend.prefs().getString("ads_code", ""));
    }
}
