package com.evdelix.app.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evdelix.app.R;
import com.evdelix.app.TestBackend;
import com.evdelix.app.personal.AccountSteps;
import com.evdelix.app.recharge.RechargeActivityOld;
import com.evdelix.app.recharge.RechargeRecordActivityOld;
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
 * Phone recharge: the carrier of the number typed, and the recharge orders, page by page.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {

    private StubServer server;

    @Before
    public void start() {
        server = ScreenSteps.partner();
    }

    @After
    public void stop() {
        server.stop();
    }

    private static RechargeActivityOld typed(String number) {
        RechargeActivityOld activity = Robolectric.buildActivity(RechargeActivityOld.class).setup().get();
        EditText phone = (EditText) activity.findViewById(R.id.et_phone_num);
        // the user taps the field first (the screen hides the keyboard of the focused view)
        shadowOf(activity).setCurrentFocus(phone);
        phone.setText(number);
        return activity;
    }

    @Test
    public void aNumberShowsItsCarrier() {
        RechargeActivityOld activity = typed("13012345678");
        TestBackend.await(() -> "CHINA_UNICOM".equals(ScreenSteps.text(activity.getWindow().getDecorView(), R.id.tv_phone_type)));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_phone_type).getVisibility());
    }

    @Test
    public void aNumberOfNoCarrierIsToldAndShowsNone() {
        RechargeActivityOld activity = typed("10012345678");
        AccountSteps.toldAndStays(activity, "该号码暂不支持充值");
        assertEquals("", ScreenSteps.text(activity.getWindow().getDecorView(), R.id.tv_phone_type));
    }

    @Test
    public void rechargeRecordsPageOnScrolling() {
        RechargeActivityOld activity = Robolectric.buildActivity(RechargeActivityOld.class).setup().get();
        AccountSteps.tap(activity, R.id.ll_record);
        RechargeRecordActivityOld records = AccountSteps.follow(activity, RechargeRecordActivityOld.class);
        RecyclerView list = ScreenSteps.rows((RecyclerView) records.findViewById(R.id.rv_list), 10);
        assertEquals("充值10.00元-13800000001", ScreenSteps.text(list.getChildAt(0), R.id.tv_type));
        // the footer was bound in the layout: the next page follows
        TestBackend.await(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() == 11);
    }

    @Test
    public void rechargeRecordsComeAfterASilentReLogin() {
        TestBackend.prefs().edit().putString("token", "stale").putString("password", "123456").commit();
        RechargeRecordActivityOld records = Robolectric.buildActivity(RechargeRecordActivityOld.class).setup().get();
        RecyclerView list = ScreenSteps.rows((RecyclerView) records.findViewById(R.id.rv_list), 10);
        assertEquals("充值10.00元-13800000001", ScreenSteps.text(list.getChildAt(0), R.id.tv_type));
    }
}
