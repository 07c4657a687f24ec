/*
 * Tests the H5 container WebActivity under Robolectric against a StubServer, with preferences
 * holding a token, a user id, the role flag and a county. Each test opens the page with a
 * "web_intent" extra, reads the loaded URL from the shadow WebView, and reaches the page's
 * JavaScript bridge by its name "android" through reflection. A bridge call leads to a started
 * activity, a permission request or a file pick, and the test answers it through the shadow
 * activity. The upload test reads the script the page gets back and unpacks its JSON to compare
 * the ids with the server's stored files.
 */
package com.evdelix.app.webview;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evdelix.app.R;
import com.evdelix.app.TestBackend;
import com.evdelix.app.activity.WithdrawalsActivity;
import com.evdelix.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The H5 container as the home pages open it for a goods detail, and its page's call to
 * withdraw, which opens the withdrawal screen with the account's balance; a find-mate page's video
 * upload.
 */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    /**
     * Created fresh in start() and read back for the balance and the uploaded files.
     */
    private StubServer server;

    @Before
    public void start() {
        server = TestBackend.start();
        // user_id "1" is what the goods URL carries as userId.
        TestBackend.prefs().edit().putString("token", server.tokenFor("13800000001")).putString("user_id", "1")
                .putString("user_share", "1").putString("ads_code", "331123").commit();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void goodsDetailPageAndItsWithdrawCall() throws Exception {
        // Intent type 147 opens a goods detail; bizid and GetAPPState are copied into the URL's
        // query.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("web_intent", 147).putExtra("bizid", "g1001").putExtra("GetAPPState", "1");
        WebActivity page = Robolectric.buildActivity(WebActivity.class, open).setup().get();
        WebView web = (WebView) page.findViewById(R.id.webView);
        // Example: bizid g1001, GetAPPState 1 and stored user_id 1 give the query
        // fairBizId=g1001&GetAPPState=1&userId=1.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("productDetail?fairBizId=g1001&GetAPPState=1&userId=1"));

        // The bridge's class is not typed here, so its methods are looked up and invoked by name.
        Object js = shadowOf(web).getJavascriptInterface("android");
        js.getClass().getMethod("Withdrawals", String.class).invoke(js, "1");
        Intent next = TestBackend.next(page);
        assertEquals(WithdrawalsActivity.class.getName(), next.getComponent().getClassName());
        WithdrawalsActivity withdraw = Robolectric.buildActivity(WithdrawalsActivity.class, next).setup().get();
        // The balance is loaded from the server after the screen opens, so it is polled until
        // "128.50" shows.
        TestBackend.await(() -> "128.50".equals(((TextView) withdraw.findViewById(R.id.tv_balance)).getText().toString()));
    }

    @Test
    public void thePagesCallIsPlacedOnceThePhonePermissionIsGranted() throws Exception {
        WebActivity page = Robolectric.buildActivity(WebActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("web_intent", 1)).setup().get();
        Object js = shadowOf((WebView) page.findViewById(R.id.webView)).getJavascriptInterface("android");
        js.getClass().getMethod("call", String.class).invoke(js, "13800000009");
        // The bridge's call asks for the phone permission first; its request code is needed to
        // answer that request.
        int requestCode = shadowOf(page).getLastRequestedPermission().requestCode;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // Clears anything started earlier, so the next started activity can only be the call.
        shadowOf(page).clearNextStartedActivities();
        // Delivers the grant as the system would; the page then places the call.
        page.onRequestPermissionsResult(requestCode, new String[]{Manifest.permission.CALL_PHONE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The number passed from the page becomes a tel: URI.
        assertEquals("tel:13800000009", call.getDataString());
    }

    @Test
    public void aLinkToAnotherSiteOpensOutsideTheApp() {
        WebActivity page = Robolectric.buildActivity(WebActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("web_intent", 1)).setup().get();
        WebView web = (WebView) page.findViewById(R.id.webView);
        String shown = shadowOf(web).getLastLoadedUrl();
        shadowOf(page).clearNextStartedActivities();
        // Offers the page a link to a host outside the app.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://news.other.example/a.htm");
        // The WebView stays on the page it had; the link is not loaded inside it.
        assertEquals(shown, shadowOf(web).getLastLoadedUrl());
        Intent out = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals("https://news.other.example/a.htm", out.getDataString());
    }

    @Test
    public void findMatePageUploadsAPickedVideoAndGetsItsIdAndUrl() throws Exception {
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "mate.mp4");
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 1, Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888));
        // Granted up front, so the pick starts without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);   // the page checks the free space
        Intent open = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("web_intent", 1);
        WebActivity page = Robolectric.buildActivity(WebActivity.class, open).setup().get();
        WebView web = (WebView) page.findViewById(R.id.webView);
        // Called by hand, since the shadow WebView loads nothing and never reports a finished
        // page.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());

        Object js = shadowOf(web).getJavascriptInterface("android");
        js.getClass().getMethod("uploadMateVideo").invoke(js);
        // uploadMateVideo starts a picker for result; the test answers it with the file's Uri.
        Intent pick = shadowOf(page).getNextStartedActivityForResult().intent;
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        // The upload is asynchronous; the page learns its result through a script whose URL
        // contains mateCallback.
        TestBackend.await(() -> shadowOf(web).getLastLoadedUrl().contains("mateCallback"));

        String js2native = shadowOf(web).getLastLoadedUrl();
        // The message sits between the first and the last single quote; escaped quotes and
        // backslashes are restored before parsing.
        String message = js2native.substring(js2native.indexOf('\'') + 1, js2native.lastIndexOf('\''))
                .replace("\\'", "'").replace("\\\\", "\\");
        // The message's "data" field is itself a JSON string, so it is parsed a second time.
        JSONObject data = JSON.parseObject(JSON.parseObject(message).getString("data"));
        assertEquals("mate.mp4", server.file(data.getString("videoId")).getString("fileName"));
        assertEquals(server.file(data.getString("videoId")).getString("attachmentUrl"), data.getString("videoUrl"));
        // The thumbnail is stored as a .jpg, while the video keeps its picked name, mate.mp4.
        assertTrue(server.file(data.getString("imgId")).getString("fileName").endsWith(".jpg"));
    }
}
