/*
 * Tests the search screens, which are started directly, against a StubServer with nobody logged
 * in. The search over all modules fills an ExpandableListView with one group per module. Tapping a
 * group opens SearchTheThingActivity with that module's hits in a RecyclerView. Its 全部 filter
 * brings back the grouped view inside the same activity. The hits helper returns null until the
 * RecyclerView and its adapter exist, so each wait can poll it. Module searches that find nothing
 * must show tv_nothing and hide the results fragment, and a later search that finds hits must
 * reverse that.
 */
package com.evdelix.app.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evdelix.app.MainActivityTabs;
import com.evdelix.app.R;
import com.evdelix.app.TestBackend;
import com.evdelix.app.bean.SearchResultBean;
import com.evdelix.app.personal.AccountSteps;
import com.evdelix.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The search pages (started directly: nothing in the app opens them): the search over every module
 * grouped by module, one module's results, and a word nothing holds.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private StubServer server;

    @Before
    public void start() {
        server = TestBackend.start();
    }

    @After
    public void stop() {
        // Settles pending work before stopping, so no request is still running when the server
        // goes away.
        MainActivityTabs.settle();
        server.stop();
    }

    @Test
    public void searchGroupsTheHitsByModuleAndAGroupOpensThatModulesHits() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        AccountSteps.type(activity, R.id.et_content, "蜂蜜");
        AccountSteps.tap(activity, R.id.tv_search);
        ExpandableListView list = (ExpandableListView) activity.findViewById(R.id.expandable_listview);
        ExpandableListAdapter groups = list.getExpandableListAdapter();
        // Waits for the two module groups; getGroupView and getChildView build fresh views from
        // the adapter, with no convertView, for reading.
        TestBackend.await(() -> groups.getGroupCount() == 2);
        assertEquals("特卖", ScreenSteps.text(groups.getGroupView(0, true, null, list), R.id.tv_type));
        assertEquals("本地供求", ScreenSteps.text(groups.getGroupView(1, true, null, list), R.id.tv_type));
        // Child 0 of group 1 is the first 本地供求 hit.
        assertEquals("出售土蜂蜜 3", ScreenSteps.text(groups.getChildView(1, 0, false, null, list), R.id.tv_content));

        // A blank View is passed as the clicked view; the flat position of group 1 chooses the
        // 本地供求 group.
        list.performItemClick(new View(activity), list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(1)), 0);
        SearchTheThingActivity module = AccountSteps.follow(activity, SearchTheThingActivity.class);
        // hits is null until the RecyclerView and its adapter exist, so a null check comes before
        // the size.
        TestBackend.await(() -> hits(module) != null && hits(module).size() == 3);
        assertEquals("出售土蜂蜜 3", ((SearchResultBean) hits(module).get(0)).getTitle());
        // The tv_type label shows the short module name 供求, not the group title 本地供求.
        assertEquals("供求", ScreenSteps.text(module.getWindow().getDecorView(), R.id.tv_type));

        // "全部" in the filter: every module's hits again, grouped
        AccountSteps.tap(module, R.id.rl_screen);
        // The filter opens a PopupWindow; the application shadow gives its latest content view,
        // whose tv_all is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_all).performClick();
        TestBackend.await(() -> {
            // findViewById can return null until the grouped list is added back, so null is
            // checked before the group count.
            ExpandableListView all = (ExpandableListView) module.findViewById(R.id.expandable_listview);
            return all != null && all.getExpandableListAdapter().getGroupCount() == 2;
        });
    }

    @Test
    public void moduleSearchThatFindsNothingSaysSo() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchTheThingActivity.class)
                .putExtra("searchType", 4).putExtra("searchText", "小视频").putExtra("searchContent", "火车");
        SearchTheThingActivity module = Robolectric.buildActivity(SearchTheThingActivity.class, intent).setup().get();
        TestBackend.await(() -> module.findViewById(R.id.tv_nothing).getVisibility() == View.VISIBLE);
        // With no hits, the results fragment must be GONE while tv_nothing is visible.
        assertEquals(View.GONE, module.findViewById(R.id.fragment).getVisibility());
    }

    @Test
    public void hitsAfterAModuleSearchThatFoundNothingAreShown() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchTheThingActivity.class)
                .putExtra("searchType", 3).putExtra("searchText", "供求").putExtra("searchContent", "火车");
        SearchTheThingActivity module = Robolectric.buildActivity(SearchTheThingActivity.class, intent).setup().get();
        TestBackend.await(() -> module.findViewById(R.id.tv_nothing).getVisibility() == View.VISIBLE);
        AccountSteps.type(module, R.id.et_content, "蜂蜜");
        AccountSteps.tap(module, R.id.tv_search);
        TestBackend.await(() -> hits(module) != null && hits(module).size() == 3);
        // Both checks are needed: the results must come back and the empty notice must be hidden
        // again.
        assertEquals(View.VISIBLE, module.findViewById(R.id.fragment).getVisibility());
        assertEquals(View.GONE, module.findViewById(R.id.tv_nothing).getVisibility());
    }

    @Test
    public void aModuleOpenedFromAllIsTheOneTheNextSearchAsks() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchTheThingActivity.class)
                .putExtra("searchType", 3).putExtra("searchText", "供求").putExtra("searchContent", "蜂蜜");
        SearchTheThingActivity module = Robolectric.buildActivity(SearchTheThingActivity.class, intent).setup().get();
        TestBackend.await(() -> hits(module) != null && hits(module).size() == 3);
        AccountSteps.tap(module, R.id.rl_screen);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_all).performClick();
        TestBackend.await(() -> module.findViewById(R.id.expandable_listview) != null
                && ((ExpandableListView) module.findViewById(R.id.expandable_listview)).getExpandableListAdapter().getGroupCount() == 2);
        // the 本地供求 group opens that module's hits, and the title search then asks that module again
        ExpandableListView all = (ExpandableListView) module.findViewById(R.id.expandable_listview);
        // Tapping group 1 switches the page back from the grouped view to the 本地供求 hits.
        all.performItemClick(new View(module), all.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(1)), 0);
        TestBackend.await(() -> hits(module) != null && hits(module).size() == 3);
        AccountSteps.tap(module, R.id.tv_search);
        // Lets the repeated search finish before its outcome is read.
        MainActivityTabs.settle();
        // Null means the grouped list was not brought back; the three hits show that the search
        // stayed in 本地供求.
        assertEquals(null, module.findViewById(R.id.expandable_listview));
        assertEquals(3, hits(module).size());
    }

    /**
     * Returns the adapter's data, or null while the list or its adapter is not there yet, so await
     * predicates can call it safely.
     */
    private static java.util.List<?> hits(SearchTheThingActivity module) {
        RecyclerView rows = (RecyclerView) module.findViewById(R.id.recycler_view);
        return rows == null || rows.getAdapter() == null ? null : ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData();
    }
}
