package com.evdelix.app.presenter;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evdelix.app.R;
import com.evdelix.app.TestBackend;
import com.evdelix.app.activity.VideoDetailActivity;
import com.evdelix.app.base.VideoCommentBean;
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
 * The video detail page's requests (VideoDetailPresenter): a logged-in user opens a video, collects
 * it and comments on it.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoDetailPresenterTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = TestBackend.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void opensTheVideoCollectsItAndComments() {
        JSONObject user = server.findUser("phone", "13800000002");
        // Logs in as 13800000002, whose name "李用户" is checked on the comment at the end.
        TestBackend.prefs().edit().putString("token", server.newToken(user)).putString("loginUser", "13800000002").commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity.class).putExtra("videoCode", "v1");
        final VideoDetailActivity page = Robolectric.buildActivity(VideoDetailActivity.class, intent).setup().get();
        final TextView intro = (TextView) page.findViewById(R.id.tv_video_describe);
        // The description arrives after a request, so wait before clicking anything on the page.
        TestBackend.await(() -> "遂昌小视频 1".equals(intro.getText().toString()));

        page.findViewById(R.id.rl_collect).performClick();
        // videoCollects is null until the first collect, so check for null before contains().
        TestBackend.await(() -> user.getJSONArray("videoCollects") != null && user.getJSONArray("videoCollects").contains("v1"));
        shadowOf(Looper.getMainLooper()).idle();   // the debounced click lets the next one through

        ((EditText) page.findViewById(R.id.et_comment)).setText("好看");
        page.findViewById(R.id.rl_send).performClick();
        final ListView comments = (ListView) page.findViewById(R.id.my_listview);
        // The list holds no comments before sending, so a count of 1 means the new one was loaded.
        TestBackend.await(() -> comments.getAdapter().getCount() == 1);
        VideoCommentBean comment = (VideoCommentBean) comments.getAdapter().getItem(0);
        assertEquals("好看", comment.getCommentText());
        // The comment carries the name of the logged-in user.
        assertEquals("李用户", comment.getUserName());
    }
}
