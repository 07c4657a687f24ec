package com.evdelix.app.jpush;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.evdelix.app.activity.OrderDetailActivity;
import com.evdelix.app.activity.OrderListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Push handling: an opened order notification leads to the order, a custom message becomes a
 * notification that opens the order list.
 */
@RunWith(RobolectricTestRunner.class)
public class JPushCustomReceiverTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void openedOrderNotificationShowsTheOrder() {
        Intent opened = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .putExtra("cn.jpush.android.EXTRA", "{\"pageType\":\"2\",\"pkid\":\"O20261201003\"}");
        new JPushCustomReceiver().onReceive(app, opened);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("O20261201003", next.getStringExtra("orderNo"));
    }

    @Test
    public void customMessageBecomesANotificationOfTheOrderList() {
        Intent message = new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED")
                .putExtra("cn.jpush.android.TITLE", "订单提醒").putExtra("cn.jpush.android.MESSAGE", "您有新的订单");
        new JPushCustomReceiver().onReceive(app, message);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).size());
        Intent target = shadowOf(shadowOf(manager).getNotification(1).contentIntent).getSavedIntent();
        assertEquals(OrderListActivity.class.getName(), target.getComponent().getClassName());
    }
}
