/*
 * Starts TourismActivity and the finance TestFragment directly under Robolectric, with a
 * StubServer and county 331123 stored before each test. rows() returns the BaseQuickAdapter's
 * data, so row counts are checked without any layout. The one check of a bound cell measures and
 * lays out the RecyclerView first. finance() adds a TestFragment for category fc1 to a
 * FragmentActivity's content view with commitNow. Its overload takes the host, so a test can keep
 * the host's controller and pause and resume it.
 */
package com.evdelix.app.home;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evdelix.app.MainActivityTabs;
import com.evdelix.app.R;
import com.evdelix.app.TestBackend;
import com.evdelix.app.home.activity.TourismActivity;
import com.evdelix.app.home.fragment.TestFragment;
import com.evdelix.app.home.model.FinancialModel;
import com.evdelix.app.home.model.TourismModel;
import com.evdelix.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/**
 * The tourism page and the finance list of one category (started directly: nothing in the app
 * opens them), for the stored county.
 */
@RunWith(RobolectricTestRunner.class)
public class TourismAndFinanceTest {

    private StubServer server;

    @Before
    public void start() {
        server = TestBackend.start();
        // The pages ask for the stored county, so it is written before anything starts.
        TestBackend.prefs().edit().putString("ads_code", "331123").putString("ads_name", "遂昌县").commit();
    }

    @After
    public void stop() {
        // Handles replies still in flight while the server is up.
        MainActivityTabs.settle();
        server.stop();
    }

    @Test
    public void tourismShowsTheCountysBannersHotRoutesAndLocalPlay() {
        TourismActivity activity = Robolectric.buildActivity(TourismActivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.tourism_recycle);
        // The county has two hot routes; the first is the cloud-sea day trip.
        TestBackend.await(() -> rows(list).size() == 2);
        assertEquals("南尖岩云海一日游", ((TourismModel) rows(list).get(0)).getProductName());
        // The banner view's first child is taken as its ViewPager.
        ViewPager banner = (ViewPager) ((ViewGroup) activity.findViewById(R.id.tourism_banner)).getChildAt(0);
        // The adapter can be null until the banner data comes, so it is checked before its count.
        TestBackend.await(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 2);

        // Local play replaces the list with a single farm stay.
        activity.findViewById(R.id.play_locally).performClick();
        TestBackend.await(() -> rows(list).size() == 1 && "神龙谷农家乐".equals(((TourismModel) rows(list).get(0)).getProductName()));
    }

    @Test
    public void financeListsTheCategorysGoodsOfTheCounty() {
        TestFragment page = finance();
        RecyclerView list = (RecyclerView) page.getView().findViewById(R.id.financial_recycle);
        TestBackend.await(() -> rows(list).size() == 2);
        assertEquals("丰收稳盈90天", ((FinancialModel) rows(list).get(0)).getTitle());
        // Measure and layout with a tall frame make the RecyclerView bind its rows; without them
        // getChildAt(0) would find no child.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        // The first product's first column shows its rate as "4.20%".
        assertEquals("4.20%", ((TextView) list.getChildAt(0).findViewById(R.id.columnVal1)).getText().toString());
    }

    @Test
    public void financeWithoutACountyTellsToPickOne() {
        // Only the county code is removed; the name stays stored.
        TestBackend.prefs().edit().remove("ads_code").commit();
        finance();
        // The toast, not the list, tells the user to pick a county first.
        TestBackend.await(() -> "请先选择区县".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void financeListIsLoadedOnceWhenThePageComesBack() {
        // The controller is kept so the same host can be paused and resumed.
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        RecyclerView list = (RecyclerView) finance(host.get()).getView().findViewById(R.id.financial_recycle);
        TestBackend.await(() -> rows(list).size() == 2);
        // After a pause and resume the list still holds 2 rows, not 4, so coming back does not
        // append a second copy.
        host.pause().resume();
        MainActivityTabs.settle();
        assertEquals(2, rows(list).size());
    }

    /** The finance list of category fc1, as the finance pager would hold it. */
    private static TestFragment finance() {
        // A fresh FragmentActivity as host each time.
        return finance(Robolectric.buildActivity(FragmentActivity.class).setup().get());
    }

    private static TestFragment finance(FragmentActivity host) {
        // EXTRA_TEXT carries the category code, fc1, the key the page reads its category from.
        TestFragment page = new TestFragment();
        Bundle args = new Bundle();
        args.putString(TestFragment.EXTRA_TEXT, "fc1");
        page.setArguments(args);
        // commitNow adds the fragment synchronously, so its view exists when this returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page;
    }

    /**
     * Returns the adapter's data list, not the laid-out children.
     */
    private static java.util.List<?> rows(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }
}
