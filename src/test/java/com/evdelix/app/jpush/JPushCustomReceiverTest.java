/*
 * Calls JPushCustomReceiver.onReceive directly with intents carrying the push library's action and
 * extra keys. It then reads what the receiver did through Robolectric shadows: the next started
 * activity, or the notifications posted to NotificationManager. Only the goods test needs a
 * backend, so it starts the server itself and stop() checks for null. In the EXTRA JSON, pageType
 * "2" leads to an order and "6" to goods.
 */
package com.evdelix.app.jpush;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.evdelix.app.TestBackend;
import com.evdelix.app.activity.OrderDetailActivity;
import com.evdelix.app.activity.OrderListActivity;
import com.evdelix.app.webview.WebActivity;
import com.evdelix.server.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Push handling: an opened order notification leads to the order, an opened goods notification to
 * the goods and a click counted on its message, a custom message becomes a notification that
 * opens the order list.
 */
@RunWith(RobolectricTestRunner.class)
public class JPushCustomReceiverTest {

    /**
     * The one application every onReceive call and shadow lookup goes through.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;

    @After
    public void stop() {
        // The server exists only in the test that started it.
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void openedOrderNotificationShowsTheOrder() {
        // The EXTRA payload is a JSON string; its pkid becomes the order number extra.
        Intent opened = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .putExtra("cn.jpush.android.EXTRA", "{\"pageType\":\"2\",\"pkid\":\"O20261201003\"}");
        new JPushCustomReceiver().onReceive(app, opened);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        // pkid is passed through unchanged as "orderNo".
        assertEquals("O20261201003", next.getStringExtra("orderNo"));
    }

    @Test
    public void openedGoodsNotificationCountsAClickOnItsMessage() {
        server = TestBackend.start();
        TestBackend.prefs().edit().putString("token", server.tokenFor("13800000002")).commit();
        // With clickAddOne "true", extendParams "M100" becomes the message whose click is counted;
        // pkid still picks the goods.
        Intent opened = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").putExtra("cn.jpush.android.EXTRA",
                "{\"pageType\":\"6\",\"pkid\":\"g1001\",\"goodsType\":\"1\",\"clickAddOne\":\"true\",\"extendParams\":\"M100\"}");
        new JPushCustomReceiver().onReceive(app, opened);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("g1001", next.getStringExtra("bizid"));
        // The click is posted in the background, so this waits for it to appear.
        TestBackend.await(() -> !server.list("messageClicks").isEmpty());
        assertEquals("M100", server.list("messageClicks").get(0).getString("messageBizId"));
        // The user id comes from the logged-in account; the payload has no user field.
        assertEquals("2", server.list("messageClicks").get(0).getString("userId"));
    }

    @Test
    public void customMessageBecomesANotificationOfTheOrderList() {
        Intent message = new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED")
                .putExtra("cn.jpush.android.TITLE", "订单提醒").putExtra("cn.jpush.android.MESSAGE", "您有新的订单");
        new JPushCustomReceiver().onReceive(app, message);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification is posted for the message.
        assertEquals(1, shadowOf(manager).size());
        // Posted under id 1 on channel "csc".
        assertEquals("csc", shadowOf(manager).getNotification(1).getChannelId());
        // The PendingIntent's saved intent shows the notification opens the order list.
        Intent target = shadowOf(shadowOf(manager).getNotification(1).contentIntent).getSavedIntent();
        assertEquals(OrderListActivity.class.getName(), target.getComponent().getClassName());
    }
}
