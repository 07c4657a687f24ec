/*
 * Opens the two full-screen picture viewers with image URLs served by a StubServer. Each test
 * idles the main looper and then checks that the image view is exactly as large as its container.
 * A tap on the image must finish the activity. No login is set up, since only image URLs are
 * fetched.
 */
package com.evdelix.app.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.evdelix.app.R;
import com.evdelix.app.TestBackend;
import com.evdelix.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The full-screen picture viewers: the applicant's photos (as InfoDetailActivity opens them) and
 * the single picture.
 */
@RunWith(RobolectricTestRunner.class)
public class PictureActivityTest {

    private StubServer server;

    @Before
    public void start() {
        server = TestBackend.start();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void thePhotosFillTheScreenAndATapClosesThem() {
        // The images extra holds two URLs; position 1 asks the viewer to open on the second.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PictureActivity.class)
                .putStringArrayListExtra("images", new ArrayList<>(Arrays.asList(server.baseUrl() + "img/goods_1001.png",
                        server.baseUrl() + "img/goods_1002.png"))).putExtra("position", 1);
        PictureActivity viewer = Robolectric.buildActivity(PictureActivity.class, open).setup().get();
        // Idling the main looper runs the pending layout and loading work, so the sizes compared
        // next are final.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = (ViewPager) viewer.findViewById(R.id.view_pager);
        View image = pager.getChildAt(0).findViewById(R.id.image);
        // Equal width and height mean the photo fills the pager, and the pager fills the screen.
        assertEquals(pager.getWidth(), image.getWidth());
        assertEquals(pager.getHeight(), image.getHeight());
        image.performClick();
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void theSinglePictureFillsTheScreenAndATapClosesIt() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), BadPictureActivity.class)
                .putExtra("imgUrl", server.baseUrl() + "img/goods_1001.png");
        BadPictureActivity picture = Robolectric.buildActivity(BadPictureActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // android.R.id.content is the activity's content frame; its size is used as the screen
        // size.
        View screen = picture.findViewById(android.R.id.content);
        View image = picture.findViewById(R.id.image);
        assertEquals(screen.getWidth(), image.getWidth());
        assertEquals(screen.getHeight(), image.getHeight());
        image.performClick();
        assertTrue(picture.isFinishing());
    }
}
