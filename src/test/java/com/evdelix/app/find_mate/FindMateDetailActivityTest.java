package com.evdelix.app.find_mate;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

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

import static org.junit.Assert.assertEquals;

/**
 * A single's profile: the data tab shows the stand-in's single, the message tab its comments,
 * and a new comment joins them.
 */
@RunWith(RobolectricTestRunner.class)
public class FindMateDetailActivityTest {

    private StubServer server;

    @Before
    public void login() {
        server = TestBackend.start();
        TestBackend.prefs().edit().putString("token", server.tokenFor("13800000002")).commit();
    }

    @After
    public void stop() {
        MainActivityTabs.settle();
        server.stop();
    }

    @Test
    public void showsTheSingleAndTakesAComment() {
        Intent intent = new Intent().putExtra("singleCode", "s1");
        FindMateDetailActivity activity = Robolectric.buildActivity(FindMateDetailActivity.class, intent).setup().get();
        TestBackend.await(() -> activity.infoFragment.getView() != null);
        assertEquals("刘芳", ((TextView) activity.infoFragment.getView().findViewById(R.id.tv_name)).getText().toString());
        assertEquals("(1)", ((TextView) activity.findViewById(R.id.tv_commentNum)).getText().toString());

        ((ViewPager) activity.findViewById(R.id.find_mate_vp)).setCurrentItem(1);
        TestBackend.await(() -> comments(activity) == 1);
        ((EditText) activity.messageFragment.getView().findViewById(R.id.et_comment)).setText("想认识一下");
        activity.messageFragment.getView().findViewById(R.id.rl_send).performClick();
        TestBackend.await(() -> comments(activity) == 2);
    }

    private static int comments(FindMateDetailActivity activity) {
        if (activity.messageFragment.getView() == null) {
            return -1;
        }
        RecyclerView list = (RecyclerView) activity.messageFragment.getView().findViewById(R.id.findmate_msg_recycler);
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }
}
