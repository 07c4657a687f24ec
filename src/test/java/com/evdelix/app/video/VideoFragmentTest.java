package com.evdelix.app.video;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.evdelix.app.MainActivityTabs;
import com.evdelix.app.R;
import com.evdelix.app.TestBackend;
import com.evdelix.app.activity.VideoListActivity;
import com.evdelix.app.video.activity.VideoPushActivity;
import com.evdelix.app.video.model.VideoListModel;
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
 * The small-video feed of the stored county: newest first, the next page at the end of the list,
 * and the most played first on the "hot" tab; the publishing page's tags.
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
        // the next page, from the 20 days before the last video shown: the county's video of a
        // month ago is not among them
        list.scrollToPosition(9);
        TestBackend.await(() -> count(list) == 11);
        assertEquals("遂昌小视频 1", ((VideoListModel) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(10)).getVideoIntro());

        activity.findViewById(R.id.video_hot).performClick();
        TestBackend.await(() -> count(list) == 10 && "遂昌小视频 1".equals(intro(list)));
    }

    @Test
    public void publishPageOffersTheTagsOfTheStoredCounty() {
        TestBackend.prefs().edit().putString("ads_code", "331124").commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPushActivity.class)
                .putExtra("video_type", 2).putExtra("videoId", "1").putExtra("imgUrl", "img");
        VideoPushActivity activity = Robolectric.buildActivity(VideoPushActivity.class, intent).setup().get();
        ViewGroup tags = (ViewGroup) activity.findViewById(R.id.flow_view);
        TestBackend.await(() -> tags.getChildCount() == 4);
        assertEquals("茶园", ((TextView) ((ViewGroup) tags.getChildAt(3)).getChildAt(0)).getText().toString());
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
