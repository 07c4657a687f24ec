/*
 * Robolectric tests of VideoDetailActivity's requests against a StubServer. The first test stores
 * a user's token, opens video v1, waits for its description, then collects the video and sends a
 * comment, checking both the server's user record and the comment list. The second test fakes an
 * installed WeChat package carrying the certificate the WeChat SDK expects, taps the Moments share
 * entry and decodes the intent sent to WeChat back into a request whose thumbnail must be a
 * decodable image. The server is started before and stopped after each test.
 */
package com.evdelix.app.presenter;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evdelix.app.R;
import com.evdelix.app.TestBackend;
import com.evdelix.app.activity.VideoDetailActivity;
import com.evdelix.app.base.VideoCommentBean;
import com.evdelix.server.StubServer;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The video detail page's requests (VideoDetailPresenter): a logged-in user opens a video, collects
 * it and comments on it, and shares it to WeChat.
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
        // This is the stub's own record, so changes the app's requests make to it, such as
        // videoCollects, can be read from it directly.
        JSONObject user = server.findUser("phone", "13800000002");
        // Both the token and loginUser are stored before the activity is built, so its first
        // requests are made as this user.
        TestBackend.prefs().edit().putString("token", server.newToken(user)).putString("loginUser", "13800000002").commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity.class).putExtra("videoCode", "v1");
        final VideoDetailActivity page = Robolectric.buildActivity(VideoDetailActivity.class, intent).setup().get();
        final TextView intro = (TextView) page.findViewById(R.id.tv_video_describe);
        // The description arrives with the video's reply, so it is polled until the text matches.
        TestBackend.await(() -> "遂昌小视频 1".equals(intro.getText().toString()));

        page.findViewById(R.id.rl_collect).performClick();
        // videoCollects is absent until the first collect, hence the null check before contains().
        TestBackend.await(() -> user.getJSONArray("videoCollects") != null && user.getJSONArray("videoCollects").contains("v1"));
        shadowOf(Looper.getMainLooper()).idle();   // the debounced click lets the next one through

        ((EditText) page.findViewById(R.id.et_comment)).setText("好看");
        page.findViewById(R.id.rl_send).performClick();
        final ListView comments = (ListView) page.findViewById(R.id.my_listview);
        // The comment list is expected to hold only the one comment just sent.
        TestBackend.await(() -> comments.getAdapter().getCount() == 1);
        VideoCommentBean comment = (VideoCommentBean) comments.getAdapter().getItem(0);
        assertEquals("好看", comment.getCommentText());
        // The commenter's name is taken from the server's record for the logged-in phone number.
        assertEquals("李用户", comment.getUserName());
    }

    @Test
    public void sharingToTheMomentsSendsTheVideoThumbnail() throws Exception {
        // WeChat is installed, signed with the certificate the SDK checks before it sends
        Field wechatCert = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        wechatCert.setAccessible(true);
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[]{new Signature((String) wechatCert.get(null))};
        // Installed in Robolectric's package manager, so the SDK's installed-app and signature
        // checks pass.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity.class).putExtra("videoCode", "v1");
        final VideoDetailActivity page = Robolectric.buildActivity(VideoDetailActivity.class, intent).setup().get();
        final TextView intro = (TextView) page.findViewById(R.id.tv_video_describe);
        TestBackend.await(() -> "遂昌小视频 1".equals(intro.getText().toString()));

        page.findViewById(R.id.tv_share).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.ll_friends).performClick();
        // A one-element array lets the lambda store the found intent, since captured locals must
        // be effectively final.
        Intent[] started = new Intent[1];
        // getNextStartedActivity() removes the intent it returns, so it is kept on the first
        // non-null poll rather than fetched again.
        TestBackend.await(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        Intent sent = started[0];
        assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
        // Rebuilds the SDK request from the intent's extras to inspect what would reach WeChat.
        SendMessageToWX.Req req = new SendMessageToWX.Req(sent.getExtras());
        // WXSceneTimeline is the SDK's Moments scene, matching the ll_friends entry that was
        // tapped.
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        byte[] thumb = req.message.thumbData;
        assertTrue("thumbnail of " + thumb.length + " bytes", thumb.length > 1);
        // A non-null bitmap shows the bytes are real image data rather than an empty or corrupt
        // array.
        assertNotNull(BitmapFactory.decodeByteArray(thumb, 0, thumb.length));
    }
}
