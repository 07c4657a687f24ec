/*
 * Checks FindJobActivity's two tabs against a StubServer started per test, with county 331123
 * stored before any screen opens. Each list test waits for two rows and reads the first. It then
 * calls pick, which opens the trade or skill dialog, chooses a row and confirms, and waits for the
 * list to shrink to the single match. pick returns how many choices the dialog offered, so tests
 * can check that count too. The third test stops the server before the activity starts, to see the
 * error view and toast.
 */
package com.evdelix.app.find_job;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evdelix.app.MainActivityTabs;
import com.evdelix.app.R;
import com.evdelix.app.TestBackend;
import com.evdelix.app.activity.ScreenSteps;
import com.evdelix.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Find a job: the county's job offers and its masters, each narrowed by a trade or skill picked
 * from the list the stand-in gives; a list that can't be reached shows the network error.
 */
@RunWith(RobolectricTestRunner.class)
public class FindJobActivityTest {

    /**
     * Started fresh in start() and stopped in stop(); the error test stops it early itself.
     */
    private StubServer server;

    @Before
    public void start() {
        server = TestBackend.start();
        // Written before the activity is built, because the lists are asked for the stored county
        // as the screen starts.
        TestBackend.prefs().edit().putString("ads_code", "331123").putString("ads_name", "遂昌县").commit();
    }

    @After
    public void stop() {
        // Lets replies still in flight be handled while the server is up, before it goes away.
        MainActivityTabs.settle();
        server.stop();
    }

    @Test
    public void jobsTabListsTheCountysOffersAndFiltersByTrade() {
        FindJobActivity activity = Robolectric.buildActivity(FindJobActivity.class).setup().get();
        // The tag string must match the tag the activity gives its jobs fragment, or
        // findFragmentByTag returns null.
        View page = activity.getSupportFragmentManager().findFragmentByTag("FindJobMessageFragmentOld").getView();
        RecyclerView list = ScreenSteps.rows((RecyclerView) page.findViewById(R.id.rv_list), 2);
        assertEquals("招采茶工", ScreenSteps.text(list.getChildAt(0), R.id.tv_title_body));
        assertEquals("元/日", ScreenSteps.text(list.getChildAt(0), R.id.tv_money_type));

        // The trade dialog offers three choices; picking index 2, the third, leaves one offer.
        assertEquals(3, pick(page, 2));
        TestBackend.await(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() == 1);
        ScreenSteps.rows(list, 1);
        assertEquals("招泥水工", ScreenSteps.text(list.getChildAt(0), R.id.tv_title_body));
    }

    @Test
    public void mastersTabListsTheCountysMastersAndFiltersBySkill() {
        FindJobActivity activity = Robolectric.buildActivity(FindJobActivity.class).setup().get();
        ((ViewGroup) activity.findViewById(R.id.bottom)).getChildAt(1).performClick();
        // Runs the posted tab switch so the masters fragment exists before it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        View page = activity.getSupportFragmentManager().findFragmentByTag("FindJobTeacherFragmentOld").getView();
        RecyclerView list = ScreenSteps.rows((RecyclerView) page.findViewById(R.id.rv_list), 2);
        assertEquals("黄师傅", ScreenSteps.text(list.getChildAt(0), R.id.tv_name));
        // The first master is shown with the verified mark visible.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.img_renzen).getVisibility());

        // The skill dialog offers four choices; index 3 is the last, which leaves one master.
        assertEquals(4, pick(page, 3));
        TestBackend.await(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() == 1);
        ScreenSteps.rows(list, 1);
        assertEquals("叶师傅", ScreenSteps.text(list.getChildAt(0), R.id.tv_name));
    }

    @Test
    public void jobsThatCannotBeReachedShowTheNetworkError() {
        // Stopped before the activity is built, so the very first list request fails.
        server.stop();
        FindJobActivity activity = Robolectric.buildActivity(FindJobActivity.class).setup().get();
        View page = activity.getSupportFragmentManager().findFragmentByTag("FindJobMessageFragmentOld").getView();
        TestBackend.await(() -> "网络错误".equals(ScreenSteps.text(page, R.id.tv_error)));
        // Besides the error view, a toast asks the user to check the network.
        assertEquals("请检查网络", ShadowToast.getTextOfLatestToast());
    }

    /** Opens the page's trade (or skill) picker once its list came, picks the row; returns the row count. */
    private static int pick(View page, int row) {
        // Handles pending replies first, so the dialog opens only once its choices have loaded.
        MainActivityTabs.settle();
        page.findViewById(R.id.ll_work).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        int rows = dialog.getListView().getAdapter().getCount();
        // The clicked view is null; position and id are both the row index.
        dialog.getListView().performItemClick(null, row, row);
        // The choice applies only on the positive button, which closes the dialog and triggers the
        // filtered reload.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return rows;
    }
}
