package com.evdelix.app.find_mate;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.evdelix.app.MainActivityTabs;
import com.evdelix.app.R;
import com.evdelix.app.TestBackend;
import com.evdelix.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * The singles grid of the stored county, and its sex filter.
 */
@RunWith(RobolectricTestRunner.class)
public class FindPartnerActivityTest {

    private StubServer server;

    @Before
    public void start() {
        server = TestBackend.start();
        TestBackend.prefs().edit().putString("ads_code", "331123").putString("ads_name", "遂昌县").commit();
    }

    @After
    public void stop() {
        MainActivityTabs.settle();
        server.stop();
    }

    @Test
    public void listsTheCountysSinglesAndFiltersBySex() {
        FindPartnerActivity activity = Robolectric.buildActivity(FindPartnerActivity.class).setup().get();
        RecyclerView grid = (RecyclerView) activity.findViewById(R.id.recycler_view);
        TestBackend.await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 4);
        activity.findViewById(R.id.rbn_male).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TestBackend.await(() -> grid.getAdapter().getItemCount() == 2);
    }
}
