/*
 * Tests the singles and blind-date screens under Robolectric against a StubServer started for each
 * test, with only the county code and name stored in prefs. Tests that need a login add a token
 * from server.tokenFor. The grid tests drive FindPartnerActivity through its tabs, sex filter,
 * paging listener and county picker, and poll the adapter's item count until each server reply
 * lands. The FindMateActivity tests switch bottom tabs through tab, then reach the list of the
 * tab's page through the child fragment manager of the tagged fragment. Several tests change
 * server.data or a user record before a load or a delete to shape the reply.
 */
package com.evdelix.app.find_mate;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evdelix.app.R;
import com.evdelix.app.TestBackend;
import com.evdelix.app.activity.CityPickerActivity;
import com.evdelix.app.activity.ScreenSteps;
import com.evdelix.app.bean.PartnerBean;
import com.evdelix.server.StubServer;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The singles grid of the stored county, and its sex filter; the blind date's matchmakers tab, and
 * the "me" tab's own singles (six at a time, deleted from there).
 */
@RunWith(RobolectricTestRunner.class)
public class FindPartnerActivityTest {

    private StubServer server;

    @Before
    public void start() {
        server = TestBackend.start();
        // Stores the county but no token; tests needing a login add one themselves.
        TestBackend.prefs().edit().putString("ads_code", "331123").putString("ads_name", "遂昌县").commit();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void listsTheCountysSinglesAndFiltersBySex() {
        FindPartnerActivity activity = Robolectric.buildActivity(FindPartnerActivity.class).setup().get();
        RecyclerView grid = (RecyclerView) activity.findViewById(R.id.recycler_view);
        // The county has four singles in the data, so the grid is ready when it holds exactly 4.
        TestBackend.await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 4);
        activity.findViewById(R.id.rbn_male).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After rbn_male only two of the four singles remain, so the count falls from 4 to 2.
        TestBackend.await(() -> grid.getAdapter().getItemCount() == 2);
    }

    @Test
    public void closingTheFilterAfterASecondPageShowsTheFirstPageAgain() {
        JSONArray singles = server.data.getJSONArray("singles");
        for (int i = 1; i <= 7; i++) {   // 11 singles in the county: a page of 10, then one
            // Each clone copies the first single, so it stays in the county, and gets its own code
            // and creation time so the clones are distinct entries.
            JSONObject more = (JSONObject) singles.getJSONObject(0).clone();
            more.put("singleCode", "x" + i);
            more.put("gmtCreatedStr", "2026-11-0" + i + " 09:00:00");
            singles.add(more);
        }
        FindPartnerActivity activity = Robolectric.buildActivity(FindPartnerActivity.class).setup().get();
        RecyclerView grid = (RecyclerView) activity.findViewById(R.id.recycler_view);
        TestBackend.await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 10);
        // Calls the screen's load-more listener directly to fetch the second page; the grid then
        // holds 10 + 1 = 11.
        activity.myRefreshListener.onLoadMore(activity.refreshView);
        TestBackend.await(() -> grid.getAdapter().getItemCount() == 11);

        activity.findViewById(R.id.iv_screen).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // iv_screen opens the filter and tapping background closes it, which reloads the grid.
        activity.findViewById(R.id.background).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<?> shown = ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData();
        TestBackend.await(() -> !shown.isEmpty());
        // After the close the grid must hold only the first page of 10, starting again with s1,
        // not the 11 loaded before.
        assertEquals(10, shown.size());
        assertEquals("s1", ((PartnerBean) shown.get(0)).getSingleCode());
    }

    @Test
    public void matchmakersTabRanksTheCountysMatchmakersWithTheirSingles() {
        FindMateActivity activity = Robolectric.buildActivity(FindMateActivity.class).setup().get();
        // Index 1 of the bottom bar shows the fragment tagged FindMateMeiRenFragment.
        View page = tab(activity, 1, "FindMateMeiRenFragment");
        View row = ScreenSteps.rows((RecyclerView) page.findViewById(R.id.rv_list), 1).getChildAt(0);
        assertEquals("王红娘", ScreenSteps.text(row, R.id.tv_name));
        assertEquals("100", ScreenSteps.text(row, R.id.tv_love_num));
        assertEquals("刘芳", ScreenSteps.text(row, R.id.tv_name1));
        // One row shows the matchmaker with its count and, beside it, a recommended single and the
        // total recommended.
        assertEquals("共4人推荐", ScreenSteps.text(row, R.id.tv_tuijian1));
    }

    @Test
    public void meTabPagesMySinglesBySixAndDeletesOne() {
        // A token for a data user is needed because the me tab loads that user's own singles.
        TestBackend.prefs().edit().putString("token", server.tokenFor("13800000001")).commit();
        FindMateActivity activity = Robolectric.buildActivity(FindMateActivity.class).setup().get();
        View me = tab(activity, 2, "FindMateMeFragment");
        // the counts, the profile and the real-name state come with replies of their own
        TestBackend.await(() -> "7".equals(ScreenSteps.text(me, R.id.tv_release_num))
                && "张合伙".equals(ScreenSteps.text(me, R.id.tv_name))
                && me.findViewById(R.id.ll_renzen).getVisibility() == View.GONE);
        // The list lives in the first child fragment of the me page, not in the page's own view.
        RecyclerView mine = (RecyclerView) activity.getSupportFragmentManager().findFragmentByTag("FindMateMeFragment")
                .getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv_list);
        // rows waits for the first page of six; the adapter must then grow to all seven, so 7 = 6
        // + 1 over two pages.
        ScreenSteps.rows(mine, 6);
        TestBackend.await(() -> ((BaseQuickAdapter) mine.getAdapter()).getData().size() == 7);
        assertEquals("刘芳", ScreenSteps.text(mine.getChildAt(0), R.id.tv_name));

        mine.getChildAt(0).findViewById(R.id.ll_del).performClick();
        // The delete asks for confirmation; the dialog's right button confirms, and the release
        // count and the list both fall from 7 to 6.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_right).performClick();
        TestBackend.await(() -> "6".equals(ScreenSteps.text(me, R.id.tv_release_num)));
        TestBackend.await(() -> ((BaseQuickAdapter) mine.getAdapter()).getData().size() == 6);
    }

    @Test
    public void deletingASingleAlreadyGoneShowsTheReason() {
        TestBackend.prefs().edit().putString("token", server.tokenFor("13800000001")).commit();
        FindMateActivity activity = Robolectric.buildActivity(FindMateActivity.class).setup().get();
        tab(activity, 2, "FindMateMeFragment");
        RecyclerView mine = (RecyclerView) activity.getSupportFragmentManager().findFragmentByTag("FindMateMeFragment")
                .getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv_list);
        ScreenSteps.rows(mine, 1);
        // Removing the single from the server data after its row is shown makes the delete target
        // one the server no longer has, and the reason comes back as a toast.
        server.data.getJSONArray("singles").remove(0);
        mine.getChildAt(0).findViewById(R.id.ll_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_right).performClick();
        TestBackend.await(() -> "该单身信息不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aCountyPickedOnTheFollowedTabReloadsTheFollowedSingles() {
        TestBackend.prefs().edit().putString("token", server.tokenFor("13800000002")).commit();
        // The second data user follows s2 alone, so the followed tab at index 2 lists exactly one
        // single.
        server.findUser("phone", "13800000002").put("followSingles", new JSONArray(Arrays.asList((Object) "s2")));
        FindPartnerActivity activity = Robolectric.buildActivity(FindPartnerActivity.class).setup().get();
        RecyclerView grid = (RecyclerView) activity.findViewById(R.id.recycler_view);
        // Waits for the county's four singles before switching tabs, so the switch does not race
        // the first load.
        TestBackend.await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 4);
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(2).select();
        TestBackend.await(() -> grid.getAdapter().getItemCount() == 1);

        activity.findViewById(R.id.ll_choose_address).performClick();
        // ll_choose_address starts CityPickerActivity for a result, and the picker is built from
        // that same Intent.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        CityPickerActivity picker = Robolectric.buildActivity(CityPickerActivity.class, pick).setup().get();
        RecyclerView cities = ScreenSteps.rows((RecyclerView) picker.findViewById(R.id.rv_city), 2);
        // Clicks the wanted county among the laid-out city rows; the click sets the picker's
        // result.
        for (int i = 0; i < cities.getChildCount(); i++) {
            if ("松阳县".equals(ScreenSteps.text(cities.getChildAt(i), R.id.tv_city_name))) {
                cities.getChildAt(i).performClick();
            }
        }
        // The picker's result code and Intent are fed back to the grid screen with receiveResult,
        // as a finished picker would return them.
        shadowOf(activity).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        TestBackend.await(() -> grid.getAdapter().getItemCount() > 0);
        List<?> shown = ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData();
        assertEquals(1, shown.size());
        // After the county change the followed tab reloads, and s2 must still be the one single
        // shown.
        assertEquals("s2", ((PartnerBean) shown.get(0)).getSingleCode());
    }

    @Test
    public void followedTabWithAnExpiredLoginSaysTheRequestFailed() {
        // The grid's first four singles load even with this unknown token; only the followed tab's
        // request then fails.
        TestBackend.prefs().edit().putString("token", "expired").commit();
        FindPartnerActivity activity = Robolectric.buildActivity(FindPartnerActivity.class).setup().get();
        RecyclerView grid = (RecyclerView) activity.findViewById(R.id.recycler_view);
        TestBackend.await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 4);
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(2).select();
        TestBackend.await(() -> "请求失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Taps the bottom tab and returns the view of the page it shows. */
    static View tab(FindMateActivity activity, int index, String page) {
        ((ViewGroup) activity.findViewById(R.id.bottom)).getChildAt(index).performClick();
        // Idles the main looper so the fragment transaction started by the tap runs before the
        // fragment is looked up by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentByTag(page).getView();
    }
}
