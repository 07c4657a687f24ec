/*
 * Exercises FindMateDetailActivity, the single-profile screen, logged in with a token the
 * StubServer issues for a phone number. Tests wait for infoFragment's view before touching the
 * screen. To count comments they switch the ViewPager to the message page and call comments().
 * Results are checked in what the actions wrote to server.data (accusations, singleMessages,
 * singleComments) or to the user's followSingles. The follow test then builds FindMateActivity and
 * unfollows through the me tab's inner pager. Another test opens the profile from an ACTION_VIEW
 * link whose query carries the singleCode.
 */
package com.evdelix.app.find_mate;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evdelix.app.R;
import com.evdelix.app.TestBackend;
import com.evdelix.app.activity.ScreenSteps;
import com.evdelix.app.find_mate.model.ReportDialogActivity;
import com.evdelix.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A single's profile: the data tab shows the stand-in's single, the message tab its comments,
 * and a new comment joins them; the "more" popup reports the single and writes to its publisher;
 * a followed single is on the blind date's "me" tab until it is unfollowed there.
 */
@RunWith(RobolectricTestRunner.class)
public class FindMateDetailActivityTest {

    /**
     * Started in login() and stopped in stop(), so data written by one test is not seen by the
     * next through this reference.
     */
    private StubServer server;

    @Before
    public void login() {
        server = TestBackend.start();
        // Logs in as 13800000002 before any activity starts; the reply test overwrites this with
        // the publisher's token.
        TestBackend.prefs().edit().putString("token", server.tokenFor("13800000002")).commit();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void showsTheSingleAndTakesAComment() {
        Intent intent = new Intent().putExtra("singleCode", "s1");
        FindMateDetailActivity activity = Robolectric.buildActivity(FindMateDetailActivity.class, intent).setup().get();
        // infoFragment is read straight from the activity's field; its view is absent until the
        // profile page is built.
        TestBackend.await(() -> activity.infoFragment.getView() != null);
        assertEquals("刘芳", ((TextView) activity.infoFragment.getView().findViewById(R.id.tv_name)).getText().toString());
        // The header's count "(1)" means s1 starts with one comment.
        assertEquals("(1)", ((TextView) activity.findViewById(R.id.tv_commentNum)).getText().toString());

        ((ViewPager) activity.findViewById(R.id.find_mate_vp)).setCurrentItem(1);
        // comments returns -1 until the message page has a list with an adapter, so this wait
        // cannot pass early.
        TestBackend.await(() -> comments(activity) == 1);
        ((EditText) activity.messageFragment.getView().findViewById(R.id.et_comment)).setText("想认识一下");
        activity.messageFragment.getView().findViewById(R.id.rl_send).performClick();
        // Sending raises the count from 1 to 2.
        TestBackend.await(() -> comments(activity) == 2);
    }

    @Test
    public void reportsTheSingleAndWritesToItsPublisher() {
        Intent intent = new Intent().putExtra("singleCode", "s1");
        FindMateDetailActivity activity = Robolectric.buildActivity(FindMateDetailActivity.class, intent).setup().get();
        TestBackend.await(() -> activity.infoFragment.getView() != null);

        activity.findViewById(R.id.img_more).performClick();
        // Runs the main looper so the popup is showing before Robolectric is asked for the latest
        // popup window.
        shadowOf(Looper.getMainLooper()).idle();
        // This content view is kept and clicked again later for the private letter, without
        // reopening the popup.
        View more = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        more.findViewById(R.id.ll_report).performClick();
        // The report screen is built from the intent the detail screen started.
        ReportDialogActivity report = Robolectric.buildActivity(ReportDialogActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        ((RadioButton) report.findViewById(R.id.rb_report_3)).setChecked(true);
        // The third radio choice is stored as accusation type "广告骚扰".
        report.findViewById(R.id.tv_report_commit).performClick();
        // Waits for the report screen to close, then reads the first stored accusation.
        TestBackend.await(report::isFinishing);
        JSONObject accusation = (JSONObject) server.data.getJSONArray("accusations").get(0);
        assertEquals("s1", accusation.getString("singleCode"));
        assertEquals("广告骚扰", accusation.getString("accusationType"));

        // Reuses the same popup view; the letter screen is again the detail screen's next started
        // activity.
        more.findViewById(R.id.ll_private_letter).performClick();
        PrivateLetterDialogActivity letter = Robolectric.buildActivity(PrivateLetterDialogActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        ((EditText) letter.findViewById(R.id.et_letter)).setText("你好");
        letter.findViewById(R.id.tv_letter_send).performClick();
        TestBackend.await(letter::isFinishing);
        JSONObject message = (JSONObject) server.data.getJSONArray("singleMessages").get(0);
        // The letter goes to user code "1", the single's publisher, not to the logged-in sender.
        assertEquals("1", message.getString("toUserCode"));
        assertEquals("你好", message.getString("messageText"));
    }

    @Test
    public void followedSingleIsOnTheMeTabUntilUnfollowed() {
        // Uses s2 so the follow starts from an unfollowed single.
        Intent intent = new Intent().putExtra("singleCode", "s2");
        FindMateDetailActivity detail = Robolectric.buildActivity(FindMateDetailActivity.class, intent).setup().get();
        TestBackend.await(() -> detail.infoFragment.getView() != null);
        detail.findViewById(R.id.img_follow).performClick();
        // The follow button hides once the follow succeeds.
        TestBackend.await(() -> detail.findViewById(R.id.img_follow).getVisibility() == View.GONE);

        FindMateActivity activity = Robolectric.buildActivity(FindMateActivity.class).setup().get();
        // FindPartnerActivityTest.tab is used to reach the view of the fragment tagged
        // "FindMateMeFragment" at tab index 2.
        View me = FindPartnerActivityTest.tab(activity, 2, "FindMateMeFragment");
        // the follow count and the real-name state come with replies of their own
        TestBackend.await(() -> "1".equals(ScreenSteps.text(me, R.id.tv_collection_num))
                && "你还未通过实名认证，认证后可享受更多权益！".equals(ScreenSteps.text(me, R.id.tv_warning)));
        ((ViewPager) me.findViewById(R.id.viewpager)).setCurrentItem(1);
        // The follow list lives in the me fragment's child fragment at index 1, the page just
        // selected on its inner pager.
        RecyclerView follows = (RecyclerView) activity.getSupportFragmentManager().findFragmentByTag("FindMateMeFragment")
                .getChildFragmentManager().getFragments().get(1).getView().findViewById(R.id.rv_list);
        // Exactly one followed single is laid out.
        View row = ScreenSteps.rows(follows, 1).getChildAt(0);
        assertEquals("陈强", ScreenSteps.text(row, R.id.tv_name));

        // Unfollowing asks for confirmation; the dialog's right button confirms it.
        row.findViewById(R.id.ll_follow).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_right).performClick();
        // Both the count and the list must empty, since they come from separate replies.
        TestBackend.await(() -> "0".equals(ScreenSteps.text(me, R.id.tv_collection_num)));
        TestBackend.await(() -> ((BaseQuickAdapter) follows.getAdapter()).getData().isEmpty());
    }

    @Test
    public void followFromABrowserLinkFollowsTheLinkedSingle() {
        // Only the singleCode query parameter matters here; it selects s3.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.app-host.example/findmate.htm?singleCode=s3"));
        FindMateDetailActivity detail = Robolectric.buildActivity(FindMateDetailActivity.class, intent).setup().get();
        TestBackend.await(() -> detail.infoFragment.getView() != null);
        detail.findViewById(R.id.img_follow).performClick();
        TestBackend.await(() -> detail.findViewById(R.id.img_follow).getVisibility() == View.GONE);
        // Checked on the server: the logged-in user's followSingles now holds s3.
        assertTrue(server.findUser("phone", "13800000002").getJSONArray("followSingles").contains("s3"));
    }

    @Test
    public void aCommentAfterAReplyIsATopLevelComment() {
        // the publisher of s1 answers the comment on it, then writes one of their own
        TestBackend.prefs().edit().putString("token", server.tokenFor("13800000001")).commit();
        // The same single as before, now opened by its publisher, whose token was just stored.
        Intent intent = new Intent().putExtra("singleCode", "s1");
        FindMateDetailActivity activity = Robolectric.buildActivity(FindMateDetailActivity.class, intent).setup().get();
        TestBackend.await(() -> activity.infoFragment.getView() != null);
        ((ViewPager) activity.findViewById(R.id.find_mate_vp)).setCurrentItem(1);
        TestBackend.await(() -> comments(activity) == 1);
        View page = activity.messageFragment.getView();
        // laidOut makes the first comment clickable; clicking it opens a reply dialog, whose
        // positive button accepts.
        ScreenSteps.laidOut((RecyclerView) page.findViewById(R.id.findmate_msg_recycler)).getChildAt(0).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the looper so the dialog's answer is applied before send is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        // Sent with nothing typed; the count still goes from 1 to 2, so this reply is stored as a
        // second comment.
        page.findViewById(R.id.rl_send).performClick();
        TestBackend.await(() -> comments(activity) == 2);

        ((EditText) page.findViewById(R.id.et_comment)).setText("欢迎大家留言");
        page.findViewById(R.id.rl_send).performClick();
        TestBackend.await(() -> comments(activity) == 3);
        // Index 2 is the third stored comment, the publisher's own.
        JSONObject own = (JSONObject) server.data.getJSONArray("singleComments").get(2);
        assertEquals("欢迎大家留言", own.getString("commentText"));
        // An empty parentCode makes it top level: the reply target chosen earlier does not carry
        // over to this comment.
        assertEquals("", own.getString("parentCode"));
    }

    /**
     * Returns -1 while the message page has no view or its list has no adapter, and otherwise the
     * adapter's item count, so waits for 1, 2 or 3 stay false until the list exists.
     */
    private static int comments(FindMateDetailActivity activity) {
        if (activity.messageFragment.getView() == null) {
            return -1;
        }
        RecyclerView list = (RecyclerView) activity.messageFragment.getView().findViewById(R.id.findmate_msg_recycler);
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }
}
