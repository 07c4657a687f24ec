/*
 * Exercises the pages reached from an order row, such as the detail, the refund application and
 * its progress, and the group buy, against seeded orders in the stub server. Each page is built
 * from an Intent carrying the order number or group id that the real caller passes. When one page
 * starts another, the started Intent is taken from TestBackend.next and the next activity is built
 * from it. Image picking is simulated by delivering ImagePicker result Intents through
 * receiveResult. After each action the tests wait for the server-side change and check shopOrders
 * or the uploaded files.
 */
package com.evdelix.app.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.evdelix.app.R;
import com.evdelix.app.TestBackend;
import com.evdelix.app.bean.Order;
import com.evdelix.server.StubServer;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Pages an order row opens: the detail (cancel an unpaid order, the parcel), the refund application
 * (with its photo), the refund progress (withdraw the application) and the group buy.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderPagesTest {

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
     * An explicit Intent for the given screen, to which each test adds the extras that page reads.
     */
    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    @Test
    public void cancellingAnUnpaidOrderFromItsDetail() {
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                intent(OrderDetailActivity.class).putExtra("orderNo", "O20261201001")).setup().get();
        final View root = detail.getWindow().getDecorView();
        // The order's status text arrives from the server; cancel is tapped only after the unpaid
        // state shows.
        TestBackend.await(() -> "待付款".equals(ScreenSteps.text(root, R.id.orderDetailDes)));
        detail.findViewById(R.id.cancel_cost).performClick();
        TestBackend.await(() -> "已取消".equals(ScreenSteps.text(root, R.id.orderDetailDes)));
        // O20261201001 is the first entry in shopOrders, and its status becomes "0" once
        // cancelled.
        assertEquals("0", server.list("shopOrders").get(0).getString("orderStatus"));
    }

    @Test
    public void detailShowsTheParcelAndCopiesItsNumber() {
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                intent(OrderDetailActivity.class).putExtra("orderNo", "O20261201003")).setup().get();
        final View root = detail.getWindow().getDecorView();
        // O20261201003 carries a parcel; the copy button puts its tracking number on the system
        // clipboard checked below.
        TestBackend.await(() -> "ZT7500000001".equals(ScreenSteps.text(root, R.id.kId)));
        assertEquals("中通快递", ScreenSteps.text(root, R.id.logistics_name));
        detail.findViewById(R.id.btn_copy_k).performClick();
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("ZT7500000001", clipboard.getText().toString());
    }

    @Test
    public void returningToADetailThatWasNotFoundKeepsTheReloadPanel() {
        // An order number that the stub server does not have, so the lookup answers with the
        // not-found toast.
        ActivityController<OrderDetailActivity> controller = Robolectric.buildActivity(OrderDetailActivity.class,
                intent(OrderDetailActivity.class).putExtra("orderNo", "O20261209999")).setup();
        TestBackend.await(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
        // Runs the page through a full stop and restart, which reruns onRestart and onResume.
        controller.pause().stop().restart().start().resume();
        // After the restart the reload panel must still be visible rather than hidden by the
        // resume.
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.network_out).getVisibility());
    }

    @Test
    public void applyingForARefundFromTheOrderDetail() throws Exception {
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                intent(OrderDetailActivity.class).putExtra("orderNo", "O20261201003")).setup().get();
        TestBackend.await(() -> "待收货".equals(ScreenSteps.text(detail.getWindow().getDecorView(), R.id.orderDetailDes)));
        detail.findViewById(R.id.btn_refund).performClick();
        // The refund button starts ApplyRefundActivity; its default type text is 仅退款, sent as type
        // 1 and checked at 520.
        ApplyRefundActivity apply = Robolectric.buildActivity(ApplyRefundActivity.class, TestBackend.next(detail)).setup().get();
        assertEquals("仅退款", ScreenSteps.text(apply.getWindow().getDecorView(), R.id.type_show));
        ((EditText) apply.findViewById(R.id.tv_reason)).append("尺寸不合适");
        // a photo from the album is uploaded before the application names its URL
        ScreenSteps.rows((RecyclerView) apply.findViewById(R.id.photo_list), 1).getChildAt(0).performClick();
        ListView from = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_select_dialog);
        // Position 1 of the selection dialog's list picks the album, which starts the picker
        // Intent read on the next line.
        from.performItemClick(null, 1, 1);   // 相册
        Intent album = TestBackend.next(apply);
        File photo = new File(apply.getCacheDir(), "damage.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Writes a real 8×8 PNG so the upload has file content to send.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageItem item = new ImageItem();
        item.path = photo.getPath();
        // Returns the photo as the picker would, with RESULT_CODE_ITEMS and a one-item list under
        // EXTRA_RESULT_ITEMS, routed to the request that started the picker.
        shadowOf(apply).receiveResult(album, ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, new ArrayList<>(Collections.singletonList(item))));

        apply.findViewById(R.id.commit).performClick();
        TestBackend.await(apply::isFinishing);
        // The application is stored on the third order's back object, which holds the reason, type
        // and photo URL.
        JSONObject back = server.list("shopOrders").get(2).getJSONObject("back");
        assertEquals("尺寸不合适", back.getString("reason"));
        assertEquals(1, back.getIntValue("type"));
        String img1 = back.getString("img1");
        // Takes the file name after the last slash of the sent URL and checks that the stub server
        // holds an upload with that name.
        assertTrue(server.file(img1.substring(img1.lastIndexOf('/') + 1)) != null);
    }

    @Test
    public void photoRemovedWhileEditingARefundIsNotSentAgain() {
        // Gives the eighth order's existing refund a stored photo, so editing the application
        // starts with one photo tile.
        JSONObject back = server.list("shopOrders").get(7).getJSONObject("back");
        back.put("img1", server.baseUrl() + "img/goods.png");
        Order order = new Order();
        order.setOrderNo("O20261201008");
        RefundDetailActivity refund = Robolectric.buildActivity(RefundDetailActivity.class,
                intent(RefundDetailActivity.class).putExtra("refundType", "2").putExtra("order", order)).setup().get();
        TestBackend.await(() -> "商品受潮".equals(ScreenSteps.text(refund.getWindow().getDecorView(), R.id.tv_reason)));
        refund.findViewById(R.id.tv_modify_apply).performClick();
        ApplyRefundActivity apply = Robolectric.buildActivity(ApplyRefundActivity.class, TestBackend.next(refund)).setup().get();
        // the stored photo comes back as a tile before the add tile; the preview deletes it
        ScreenSteps.rows((RecyclerView) apply.findViewById(R.id.photo_list), 2).getChildAt(0).performClick();
        // The preview answers RESULT_CODE_BACK with an empty image list, which is how the deletion
        // is reported back to the page.
        shadowOf(apply).receiveResult(TestBackend.next(apply), ImagePicker.RESULT_CODE_BACK,
                new Intent().putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, new ArrayList<ImageItem>()));
        apply.findViewById(R.id.commit).performClick();
        TestBackend.await(apply::isFinishing);
        // Resubmitting must clear img1 on the server instead of sending the removed URL again.
        assertEquals("", back.getString("img1"));
    }

    @Test
    public void withdrawingARunningRefund() {
        Order order = new Order();
        order.setOrderNo("O20261201008");
        RefundDetailActivity refund = Robolectric.buildActivity(RefundDetailActivity.class,
                intent(RefundDetailActivity.class).putExtra("refundType", "2").putExtra("order", order)).setup().get();
        final View root = refund.getWindow().getDecorView();
        TestBackend.await(() -> "商品受潮".equals(ScreenSteps.text(root, R.id.tv_reason)));
        // O20261201008 is seeded with a running refund, so the state shows 退款中 before the
        // withdrawal.
        assertEquals("退款中", ScreenSteps.text(root, R.id.tv_refund_state));
        refund.findViewById(R.id.tv_repeal_apply).performClick();
        TestBackend.await(refund::isFinishing);
        // Withdrawing finishes the page and sets that order's status on the server to "5".
        assertEquals("5", server.list("shopOrders").get(7).getString("orderStatus"));
    }

    @Test
    public void groupBuyShowsItsMembersAndWhatIsMissing() {
        AssembleActivity group = Robolectric.buildActivity(AssembleActivity.class,
                intent(AssembleActivity.class).putExtra("groupOrdersId", "G1001")).setup().get();
        final View root = group.getWindow().getDecorView();
        TestBackend.await(() -> "拼团中".equals(ScreenSteps.text(root, R.id.groupStatus)));
        assertEquals("还差1人拼团成功", ScreenSteps.text(root, R.id.groupTips));
        RecyclerView heads = (RecyclerView) group.findViewById(R.id.rv_heads);
        // Three head tiles, while the tip says one member is still missing.
        assertEquals(3, heads.getAdapter().getItemCount());
        // The countdown's hour field is shown with exactly two digits.
        assertTrue(ScreenSteps.text(root, R.id.timeHH).length() == 2);
    }
}
