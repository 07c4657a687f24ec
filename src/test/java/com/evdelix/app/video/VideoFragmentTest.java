package com.evdelix.app.video;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evdelix.app.MainActivityTabs;
import com.evdelix.app.R;
import com.evdelix.app.TestBackend;
import com.evdelix.app.activity.VideoListActivity;
import com.evdelix.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * The small-video feed of the stored county: newest first, the next page at the end of the list,
 * and the most played first on the "hot" tab.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoFragmentTest {

    private StubServer server;

    @Before
    public void login() {
        server = TestBackend.start();
        TestBackend.prefs().edit().putString("token", server.tokenFor("13800000002"))
                .putString("ads_code", "331123").putString("ads_name", "遂昌县").commit();
    }

    @After
    public void stop() {
        MainActivityTabs.settle();
        server.stop();
    }

    @Test
    public void listsTheCountysVideosAndPages() {
        VideoListActivity activity = Robolectric.buildActivity(VideoListActivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.video_recycle);
        TestBackend.await(() -> count(list) == 10);
        assertEquals("遂昌县", ((TextView) activity.findViewById(R.id.video_county)).getText().toString());
        assertEquals("遂昌小视频 11", intro(list));
        list.scrollToPosition(9);
        TestBackend.await(() -> count(list) == 11);

        activity.findViewById(R.id.video_hot).performClick();
        TestBackend.await(() -> count(list) == 10 && "遂昌小视频 1".equals(intro(list)));
    }

    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    private static String intro(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        return ((TextView) list.getChildAt(0).findViewById(R.id.video_intro)).getText().toString();
    }
}
