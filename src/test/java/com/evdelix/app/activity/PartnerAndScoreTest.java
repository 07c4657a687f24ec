package com.evdelix.app.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.evdelix.app.R;
import com.evdelix.app.TestBackend;
import com.evdelix.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/**
 * The personal centre's partner manager (the partner's team) and work score (daily sign-in).
 */
@RunWith(RobolectricTestRunner.class)
public class PartnerAndScoreTest {

    private StubServer server;

    @Before
    public void start() {
        server = ScreenSteps.partner();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void partnerManagerListsTheTeam() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PartnerManagerActivity.class).putExtra("partnerId", "1");
        PartnerManagerActivity activity = Robolectric.buildActivity(PartnerManagerActivity.class, open).setup().get();
        RecyclerView list = ScreenSteps.rows((RecyclerView) activity.findViewById(R.id.recycler_view), 3);
        assertEquals("钱乡镇", ScreenSteps.text(list.getChildAt(0), R.id.tv_user_name));
        assertEquals("2026-10-03", ScreenSteps.text(list.getChildAt(2), R.id.tv_create_time));
    }

    @Test
    public void signingInAddsTheTasksPoints() {
        WorkScoreActivity activity = Robolectric.buildActivity(WorkScoreActivity.class).setup().get();
        RecyclerView list = ScreenSteps.rows((RecyclerView) activity.findViewById(R.id.recycler_view), 3);
        assertEquals("每日签到", ScreenSteps.text(list.getChildAt(0), R.id.tv_task_name));
        list.getChildAt(0).findViewById(R.id.tv_progress).performClick();
        TestBackend.await(() -> "5".equals(ScreenSteps.text(activity.getWindow().getDecorView(), R.id.tv_score)));
        assertEquals("已签到", ScreenSteps.text(
                ScreenSteps.rows((RecyclerView) activity.findViewById(R.id.recycler_view), 3).getChildAt(0), R.id.tv_progress));
    }
}
