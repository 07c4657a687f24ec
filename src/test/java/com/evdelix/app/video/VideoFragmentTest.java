/*
 * Exercises the small-video feed, the publishing page and the record-and-publish flow under
 * Robolectric against a StubServer, with preferences holding a token and a stored county. The feed
 * tests poll the RecyclerView's adapter data and read the first row after forcing a layout, then
 * trigger paging, the hot tab or a pause and resume. The publishing tests count the tag views in
 * the flow view, and they register metadata and a frame on the shadow MediaMetadataRetriever so a
 * picked file can be measured and given a thumbnail. The full flow follows each screen the
 * previous one starts, from record through play to push, and then checks the stored object, the
 * new video record and the refreshed feed.
 */
package com.evdelix.app.video;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evdelix.app.R;
import com.evdelix.app.TestBackend;
import com.evdelix.app.activity.VideoListActivity;
import com.evdelix.app.video.activity.RecordVideoActivityOld;
import com.evdelix.app.video.activity.VideoPlayActivityOld;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import static com.evdelix.app.personal.AccountSteps.follow;
import static com.evdelix.app.personal.AccountSteps.tap;
import static com.evdelix.app.personal.AccountSteps.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The small-video feed of the stored county: newest first, the next page at the end of the list,
 * and the most played first on the "hot" tab; the publishing page's tags; a picked video is
 * uploaded, published and listed.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoFragmentTest {

    /**
     * Created fresh in login() and read by the tests for video records, uploaded objects and tag
     * results.
     */
    private StubServer server;

    @Before
    public void login() {
        server = TestBackend.start();
        // The stored county, 331123, decides which videos and tags the screens fetch.
        TestBackend.prefs().edit().putString("token", server.tokenFor("13800000002"))
                .putString("ads_code", "331123").putString("ads_name", "遂昌县").commit();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void listsTheCountysVideosAndPages() {
        VideoListActivity activity = Robolectric.buildActivity(VideoListActivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.video_recycle);
        // A page holds 10 videos; the first load must finish before anything else is checked.
        TestBackend.await(() -> count(list) == 10);
        assertEquals("遂昌县", ((TextView) activity.findViewById(R.id.video_county)).getText().toString());
        // Newest first: the first row shows the video whose intro ends in 11.
        assertEquals("遂昌小视频 11", intro(list));
        // the next page, from the 20 days before the last video shown: the county's video of a
        // month ago is not among them
        list.scrollToPosition(9);
        // Scrolling to the last row triggers loading more; only one video qualifies, so the count
        // goes from 10 to 11.
        TestBackend.await(() -> count(list) == 11);
        // The appended item sits at index 10, right after the first page.
        assertEquals("遂昌小视频 1", ((VideoListModel) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(10)).getVideoIntro());

        activity.findViewById(R.id.video_hot).performClick();
        // The hot tab reloads a single page of 10, and its first row is now the video with intro
        // 1.
        TestBackend.await(() -> count(list) == 10 && "遂昌小视频 1".equals(intro(list)));
    }

    @Test
    public void comingBackToTheFeedShowsItsFirstPageOnce() {
        ActivityController<VideoListActivity> screen = Robolectric.buildActivity(VideoListActivity.class).setup();
        RecyclerView list = (RecyclerView) screen.get().findViewById(R.id.video_recycle);
        TestBackend.await(() -> count(list) == 10);
        // Copies the first stored video, gives it a new code and a timestamp one minute ahead, so
        // it sorts before every existing video.
        JSONObject fresh = new JSONObject(server.list("videos").get(0));
        fresh.put("videoCode", "vNew");
        fresh.put("gmtModified", System.currentTimeMillis() + 60000);
        // Written straight into the server's data, so only a reload by the screen can show it.
        server.data.getJSONArray("videos").add(fresh);

        // Pausing and resuming makes the screen reload the feed.
        screen.pause().resume();
        TestBackend.await(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().stream()
                .anyMatch(v -> "vNew".equals(((VideoListModel) v).getVideoCode())));
        // Still 10 after the reload: the first page replaces the list instead of being appended to
        // it.
        assertEquals(10, count(list));
    }

    @Test
    public void publishPageOffersTheTagsOfTheStoredCounty() {
        // Switching the stored county to 331124 changes the tag set; that county has 4 tags where
        // 331123 has 3.
        TestBackend.prefs().edit().putString("ads_code", "331124").commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPushActivity.class)
                .putExtra("video_type", 2).putExtra("videoId", "1").putExtra("imgUrl", "img");
        VideoPushActivity activity = Robolectric.buildActivity(VideoPushActivity.class, intent).setup().get();
        ViewGroup tags = (ViewGroup) activity.findViewById(R.id.flow_view);
        TestBackend.await(() -> tags.getChildCount() == 4);
        // Each tag is a ViewGroup whose first child holds its label; the fourth one reads "茶园".
        assertEquals("茶园", ((TextView) ((ViewGroup) tags.getChildAt(3)).getChildAt(0)).getText().toString());
    }

    @Test
    public void aPickedVideoIsUploadedPublishedAndListed() throws Exception {
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.mp4");
        // A small file whose bytes are later compared with the object uploaded to the server.
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        // Registers a duration of 12500 ms for this path, so the screens that measure the picked
        // video get a value back.
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "12500");
        // A 32×32 frame at time 1 gives the screens a thumbnail to extract.
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 1, Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888));

        Intent open = new Intent(RuntimeEnvironment.getApplication(), RecordVideoActivityOld.class).putExtra("video_type", 2);
        RecordVideoActivityOld record = Robolectric.buildActivity(RecordVideoActivityOld.class, open).setup().get();
        tap(record, R.id.record_pick);
        // Tapping pick starts an activity for result; its request intent is kept so the answer can
        // be matched to it.
        Intent pick = shadowOf(record).getNextStartedActivityForResult().intent;
        // Answers with RESULT_OK and the file's Uri, as a gallery picker would.
        shadowOf(record).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));

        VideoPlayActivityOld play = follow(record, VideoPlayActivityOld.class);
        tap(play, R.id.upload_video);
        VideoPushActivity push = follow(play, VideoPushActivity.class);
        // The object stored under the media path plus the videoName extra must hold exactly the
        // bytes of the picked file.
        assertArrayEquals(Files.readAllBytes(video.toPath()),
                server.object("/media-bucket/media/Video/" + push.getIntent().getStringExtra("videoName")));

        ViewGroup tags = (ViewGroup) push.findViewById(R.id.flow_view);
        // The stored county is 331123 again, so 3 tags load.
        TestBackend.await(() -> tags.getChildCount() == 3);
        // The second tag is picked; the published record's tagCode is expected to be "t2".
        tap(tags.getChildAt(1));
        type(push, R.id.et_intro, "我的遂昌小视频");
        tap(push, R.id.btn_release);
        // Publishing finishes the push screen once the server has answered.
        TestBackend.await(push::isFinishing);
        List<JSONObject> videos = server.list("videos");
        assertEquals("t2", videos.get(videos.size() - 1).getString("tagCode"));

        VideoListActivity activity = Robolectric.buildActivity(VideoListActivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.video_recycle);
        TestBackend.await(() -> count(list) == 10);
        // The new video is the newest one, so it is first in a fresh feed.
        assertEquals("我的遂昌小视频", intro(list));
    }

    /**
     * Returns 0 before an adapter is attached, so the polling lambdas can run from the first
     * moment.
     */
    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    private static String intro(RecyclerView list) {
        // Measures and lays the list out at 480×4000 so child views exist; without this
        // getChildAt(0) would return null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        return ((TextView) list.getChildAt(0).findViewById(R.id.video_intro)).getText().toString();
    }
}
