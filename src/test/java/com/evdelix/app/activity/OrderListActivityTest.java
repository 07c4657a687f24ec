/*
 * Opens the partner's order list with the orderType values that the shop and the personal centre
 * pass, and drives row actions against the seeded orders in the stub server. The open helper
 * builds each list from that extra. The rows' buttons are then clicked, and the checks look at the
 * adapter's data and at the shopOrders entries on the server. The last test pads the server's
 * orders so the search results span two pages, then checks that a cancel reloads from the first
 * page.
 */
package com.evdelix.app.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evdelix.app.R;
import com.evdelix.app.TestBackend;
import com.evdelix.app.bean.Order;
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

/**
 * The partner's order list as the personal centre and shop open it ("全部", "待收货"): confirming
 * receipt from a row, and the logistics page a row opens; the order search.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderListActivityTest {

    /**
     * The stub backend of the current test, created in start and stopped in stop.
     */
    private StubServer server;

    @Before
    public void start() {
        server = ScreenSteps.partner();
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Builds the list with the given orderType extra; the tests pass 全部 or 待收货, as the calling
     * screens do.
     */
    private OrderListActivity open(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class).putExtra("orderType", type);
        return Robolectric.buildActivity(OrderListActivity.class, intent).setup().get();
    }

    @Test
    public void confirmingReceiptTakesTheOrderOffTheList() {
        OrderListActivity activity = open("待收货");
        final RecyclerView list = ScreenSteps.rows((RecyclerView) activity.findViewById(R.id.order_recycle), 1);
        // Exactly one seeded order waits for receipt, so the list must show one row.
        assertEquals(1, ((BaseQuickAdapter) list.getAdapter()).getData().size());
        View row = list.getChildAt(0);
        assertEquals("高山番薯干 2袋", ScreenSteps.text(row, R.id.order_item_describe));

        row.findViewById(R.id.btn_receiver).performClick();
        // The adapter's data empties once the server has accepted the confirmation and the list
        // has dropped the row.
        TestBackend.await(() -> ((BaseQuickAdapter) list.getAdapter()).getData().isEmpty());
        // The confirmed order is the third entry in shopOrders, and its status must now be "5".
        assertEquals("5", server.list("shopOrders").get(2).getString("orderStatus"));
    }

    @Test
    public void allOrdersAsTheShopAndPersonalCentreOpenIt() {
        OrderListActivity activity = open("全部");
        RecyclerView list = ScreenSteps.rows((RecyclerView) activity.findViewById(R.id.order_recycle), 6);
        // With 全部, all six seeded orders appear.
        assertEquals(6, ((BaseQuickAdapter) list.getAdapter()).getData().size());
    }

    @Test
    public void logisticsShowsTheParcelsTimeline() {
        OrderListActivity activity = open("待收货");
        RecyclerView list = ScreenSteps.rows((RecyclerView) activity.findViewById(R.id.order_recycle), 1);
        list.getChildAt(0).findViewById(R.id.watch_logistics).performClick();
        // The logistics button starts LogisticsDetailsActivity, which is then built from that same
        // Intent so it gets the row's extras.
        Intent next = TestBackend.next(activity);
        assertEquals(LogisticsDetailsActivity.class.getName(), next.getComponent().getClassName());

        LogisticsDetailsActivity logistics = Robolectric.buildActivity(LogisticsDetailsActivity.class, next).setup().get();
        // Waits for three timeline rows; the first is expected to carry the time 09:12:00.
        RecyclerView steps = ScreenSteps.rows((RecyclerView) logistics.findViewById(R.id.rv_logistics), 3);
        assertEquals("ZT7500000001", ScreenSteps.text(logistics.getWindow().getDecorView(), R.id.tv_express_no));
        assertNotNull(steps.getChildAt(0));
        assertEquals("09:12:00", ScreenSteps.text(steps.getChildAt(0), R.id.tv_time));
    }

    @Test
    public void openingTheLogisticsLeavesNoLoadingDialogOverTheList() {
        OrderListActivity activity = open("待收货");
        RecyclerView list = ScreenSteps.rows((RecyclerView) activity.findViewById(R.id.order_recycle), 1);
        list.getChildAt(0).findViewById(R.id.watch_logistics).performClick();
        assertEquals(LogisticsDetailsActivity.class.getName(), TestBackend.next(activity).getComponent().getClassName());
        // The latest dialog is the loading dialog the row showed; it must be closed by the time
        // the logistics page opens.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void cancellingFromPagedSearchResultsSearchesAgainFromTheFirstPage() {
        for (int i = 0; i < 10; i++) {   // 11 unpaid 菊米 orders: two pages
            // Clones the first seeded order and gives each copy its own order and trade numbers,
            // so the search for 菊米 matches 11 orders.
            JSONObject copy = (JSONObject) server.list("shopOrders").get(0).clone();
            copy.put("orderNo", "O2026120110" + i);
            copy.put("tradeNo", "T2026120110" + i);
            server.data.getJSONArray("shopOrders").add(copy);
        }
        OrderSearchActivity search = Robolectric.buildActivity(OrderSearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.et_content)).setText("菊米");
        search.findViewById(R.id.tv_search).performClick();
        // 10 rows and the load-more footer, which asks for page 2 once laid out
        final RecyclerView list = ScreenSteps.rows((RecyclerView) search.findViewById(R.id.order_recycle), 11);
        final BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        // The load-more footer fetches page 2, so the adapter holds all 11 orders before the
        // cancel.
        TestBackend.await(() -> adapter.getData().size() == 11);

        // Cancels the first result, which is still unpaid.
        ScreenSteps.rows(list, 11).getChildAt(0).findViewById(R.id.cancel_order).performClick();
        // The first row showing status "0" means the list was reloaded from the server after the
        // cancel.
        TestBackend.await(() -> "0".equals(((Order) adapter.getData().get(0)).getOrderStatus()));
        // Ten rows means only the first page came back, so the reload started from page 1 rather
        // than keeping both pages.
        assertEquals(10, adapter.getData().size());
    }
}
