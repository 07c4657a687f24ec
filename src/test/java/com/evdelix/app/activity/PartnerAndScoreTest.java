/*
 * Drives the partner manager, work score and ranking screens under Robolectric against a
 * StubServer holding a logged-in partner, and checks what their lists show. Each test builds its
 * activity and waits in ScreenSteps.rows until the RecyclerView holds enough rows and has been
 * laid out. It then reads TextViews by id. Actions such as signing in or liking go to the server,
 * so the tests either await the changed text or build the activity again to read the stored state.
 * A fresh server is started before each test and stopped after it, so data one test changes never
 * reaches another.
 */
package com.evdelix.app.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evdelix.app.MainActivityB;
import com.evdelix.app.MainActivityTabs;
import com.evdelix.app.R;
import com.evdelix.app.TestBackend;
import com.evdelix.app.personal.AccountSteps;
import com.evdelix.app.personal.IntegralDetaileActivity;
import com.evdelix.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The personal centre's partner manager (the partner's team), work score (daily sign-in, tasks,
 * points history) and the ranking.
 */
@RunWith(RobolectricTestRunner.class)
public class PartnerAndScoreTest {

    /**
     * Recreated for every test; a test that edits its data must do so before building the activity
     * that reads it.
     */
    private StubServer server;

    @Before
    public void start() {
        // ScreenSteps.partner starts the server and writes user 1's token and profile into the
        // preferences, so each screen here loads as that partner.
        server = ScreenSteps.partner();
    }

    @After
    public void stop() {
        // Runs after each test, including one whose assertion failed, so the server is always
        // stopped.
        server.stop();
    }

    @Test
    public void partnerManagerListsTheTeam() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PartnerManagerActivity.class).putExtra("partnerId", "1");
        PartnerManagerActivity activity = Robolectric.buildActivity(PartnerManagerActivity.class, open).setup().get();
        // Waiting for 3 rows makes sure getChildAt(0) and getChildAt(2) exist before they are
        // read.
        RecyclerView list = ScreenSteps.rows((RecyclerView) activity.findViewById(R.id.recycler_view), 3);
        assertEquals("钱乡镇", ScreenSteps.text(list.getChildAt(0), R.id.tv_user_name));
        assertEquals("2026-10-03", ScreenSteps.text(list.getChildAt(2), R.id.tv_create_time));
    }

    @Test
    public void signingInAddsTheTasksPoints() {
        WorkScoreActivity activity = Robolectric.buildActivity(WorkScoreActivity.class).setup().get();
        RecyclerView list = ScreenSteps.rows((RecyclerView) activity.findViewById(R.id.recycler_view), 3);
        assertEquals("每日签到", ScreenSteps.text(list.getChildAt(0), R.id.tv_task_name));
        // Tapping the sign-in row's progress text sends the sign-in; the score changes only after
        // the reply, so the next step polls instead of asserting at once.
        list.getChildAt(0).findViewById(R.id.tv_progress).performClick();
        TestBackend.await(() -> "5".equals(ScreenSteps.text(activity.getWindow().getDecorView(), R.id.tv_score)));
        // The rows are waited for and laid out again, so the check reads rows bound after the
        // reply rather than views bound before it.
        assertEquals("已签到", ScreenSteps.text(
                ScreenSteps.rows((RecyclerView) activity.findViewById(R.id.recycler_view), 3).getChildAt(0), R.id.tv_progress));
        // the points history lists today's sign-in first
        activity.findViewById(R.id.tv_score_detail).performClick();
        IntegralDetaileActivity detail = AccountSteps.follow(activity, IntegralDetaileActivity.class);
        View row = ScreenSteps.rows((RecyclerView) detail.findViewById(R.id.recycler_integral), 1).getChildAt(0);
        // Only the prefix has to match today's date as the test's own clock formats it
        // (yyyy-MM-dd), so the time part of the entry is free.
        assertTrue(ScreenSteps.text(row, R.id.tv_time).startsWith(new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
        assertEquals("+5", ScreenSteps.text(row, R.id.tv_status));
    }

    @Test
    public void aPromotionTaskStartsAndOpensThePartnersHome() {
        WorkScoreActivity activity = Robolectric.buildActivity(WorkScoreActivity.class).setup().get();
        // Four rows are needed because the promotion task is the fourth row, index 3.
        RecyclerView list = ScreenSteps.rows((RecyclerView) activity.findViewById(R.id.recycler_view), 4);
        assertEquals("推广首页好物", ScreenSteps.text(list.getChildAt(3), R.id.tv_task_name));
        list.getChildAt(3).findViewById(R.id.tv_progress).performClick();
        // The default of false makes a started MainActivityB without the fromTask extra fail the
        // check.
        assertTrue(AccountSteps.expect(activity, MainActivityB.class).getBooleanExtra("fromTask", false));
        // The list is polled until the fourth row reads 进行中, since the task's state changes only
        // once the start is confirmed.
        TestBackend.await(() -> "进行中".equals(ScreenSteps.text(ScreenSteps.rows(list, 4).getChildAt(3), R.id.tv_progress)));
    }

    @Test
    public void rankingShowsMyPlaceAndKeepsALike() {
        RankingActivity activity = Robolectric.buildActivity(RankingActivity.class).setup().get();
        RecyclerView list = ScreenSteps.rows((RecyclerView) activity.findViewById(R.id.rv_rankingList), 4);
        // The decor view is searched because the rank header lies outside the RecyclerView.
        assertEquals("排名第1", ScreenSteps.text(activity.getWindow().getDecorView(), R.id.desc));
        assertEquals("李用户", ScreenSteps.text(list.getChildAt(1), R.id.name));
        assertEquals("8.80", ScreenSteps.text(list.getChildAt(1), R.id.amount));
        list.getChildAt(1).findViewById(R.id.ll_love).performClick();
        // Lets the like request finish before a second activity is built; without it the reload
        // could come before the like is stored.
        MainActivityTabs.settle();
        // seen again on the next visit
        RankingActivity again = Robolectric.buildActivity(RankingActivity.class).setup().get();
        // A freshly built activity loads the ranking again, so a count of 1 shows the like was
        // stored and not only drawn.
        assertEquals("1", ScreenSteps.text(ScreenSteps.rows((RecyclerView) again.findViewById(R.id.rv_rankingList), 4).getChildAt(1), R.id.loveNum));
    }

    @Test
    public void likingMyOwnRowThenTheHeaderHeartTakesTheLikeBack() {
        RankingActivity activity = Robolectric.buildActivity(RankingActivity.class).setup().get();
        RecyclerView list = ScreenSteps.rows((RecyclerView) activity.findViewById(R.id.rv_rankingList), 4);
        View header = activity.getWindow().getDecorView();
        // The header's like count is captured first so that the like and its withdrawal can be
        // compared with it.
        String likes = ScreenSteps.text(header, R.id.loveNum);
        // rank 1 is my own row
        list.getChildAt(0).findViewById(R.id.ll_love).performClick();
        MainActivityTabs.settle();
        // The activity-level ll_love is the header heart; tapping it after liking the own row is
        // expected to take that like back.
        activity.findViewById(R.id.ll_love).performClick();
        MainActivityTabs.settle();
        assertEquals(likes, ScreenSteps.text(header, R.id.loveNum));
        // Both the header and the own row of a newly built ranking must match the captured count,
        // so the like and its withdrawal hit the same record.
        assertEquals(likes, ScreenSteps.text(ScreenSteps.rows((RecyclerView) Robolectric.buildActivity(RankingActivity.class)
                .setup().get().findViewById(R.id.rv_rankingList), 4).getChildAt(0), R.id.loveNum));
    }

    @Test
    public void anAmountOfTenThousandsShowsItsCents() {
        // Edited before the activity is built, so rank 1 reads the new amount on its first load.
        server.list("shopFigures").get(0).put("amount", "123400.00");
        RankingActivity activity = Robolectric.buildActivity(RankingActivity.class).setup().get();
        RecyclerView list = ScreenSteps.rows((RecyclerView) activity.findViewById(R.id.rv_rankingList), 4);
        // 123400.00 divided by 10000 is 12.34, shown with two decimals and the 万 suffix; this
        // covers amounts of ten thousand or more.
        assertEquals("12.34万", ScreenSteps.text(list.getChildAt(0), R.id.amount));
    }
}
