/*
 * Drives the account page and the two-stage phone change against a stub backend that is started
 * before each test and stopped after it. Each test builds the activity with Robolectric and waits
 * through TestBackend.await for text that comes from the server. It idles the main looper so
 * queued UI work runs before a tap, then checks both the screen and the user records the stub
 * server holds. The rename tests go through the dialog that the name row opens. The phone test
 * walks the old-number code step and then the new-number code step on one page.
 */
package com.evdelix.app.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The personal centre's account page: it shows the profile and renames the user; changing the
 * bound phone.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountInfoActivityTest {

    /**
     * The stub backend for the current test, replaced in start and shut down in stop so no test
     * sees another's data.
     */
    private StubServer server;

    @Before
    public void start() {
        // ScreenSteps.partner supplies the running server whose seeded user named 张合伙 the tests
        // below wait for.
        server = ScreenSteps.partner();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void renameTheUser() {
        // on the EventBus until destroyed: a later test's UserInfo event would send its requests
        ActivityController<AccountInfoActivity> controller = Robolectric.buildActivity(AccountInfoActivity.class).setup();
        AccountInfoActivity page = controller.get();
        final View root = page.getWindow().getDecorView();
        // The name arrives from the server asynchronously, so the rename row is tapped only after
        // the seeded name is on screen.
        TestBackend.await(() -> "张合伙".equals(ScreenSteps.text(root, R.id.tv_name)));
        // Runs queued main-looper work so the click listener and any pending layout are in place
        // before the tap.
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(R.id.rl_user_name).performClick();
        // The rename row opens an AlertDialog; the most recent one is taken, and its custom view
        // is the EditText filled below.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("张小店");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The server is checked first because the request completes off the main thread; the
        // on-screen name is asserted only after the stored name changed.
        TestBackend.await(() -> "张小店".equals(server.findUser("phone", "13800000001").getString("name")));
        assertEquals("张小店", ScreenSteps.text(root, R.id.tv_name));
        // Destroys the page last, once every assertion on it is done.
        controller.destroy();
    }

    @Test
    public void renamingKeepsTheStoredPhoto() {
        // A photo URL on the stub server, written to preferences before the page opens so the
        // rename reply has a stored value it could overwrite.
        String photo = server.baseUrl() + "img/head1.png";
        TestBackend.prefs().edit().putString("user_photo", photo).commit();
        ActivityController<AccountInfoActivity> controller = Robolectric.buildActivity(AccountInfoActivity.class).setup();
        AccountInfoActivity page = controller.get();
        TestBackend.await(() -> "张合伙".equals(ScreenSteps.text(page.getWindow().getDecorView(), R.id.tv_name)));
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(R.id.rl_user_name).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("张小店");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the update reply is handled once the page logs its last step
        TestBackend.await(() -> ShadowLog.getLogsForTag("AccountInfo").stream().anyMatch(l -> "走完这个步骤".equals(l.msg)));
        // The stored photo must be unchanged after the rename reply was handled.
        assertEquals(photo, TestBackend.prefs().getString("user_photo", ""));
        controller.destroy();
    }

    @Test
    public void changeThePhoneWithCodesToTheOldAndTheNewNumber() {
        // The page reads the current number from the "phone" extra; codes for the old number are
        // looked up under it.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ChangePhoneStepOne.class).putExtra("phone", "13800000001");
        // its countdowns tick from a Timer thread until the page is destroyed
        ActivityController<ChangePhoneStepOne> controller = Robolectric.buildActivity(ChangePhoneStepOne.class, open).setup();
        ChangePhoneStepOne page = controller.get();
        page.findViewById(R.id.tv_getCode).performClick();
        // server.lastCode returns null until the stub has issued a code for that number, so this
        // waits for the request sent by the tap.
        TestBackend.await(() -> server.lastCode("13800000001", "6") != null);
        ((EditText) page.findViewById(R.id.et_verify_code)).setText(server.lastCode("13800000001", "6"));
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(R.id.tv_sure).performClick();
        // The new-number row becomes visible only once the code for the old number is accepted,
        // which separates the two stages.
        TestBackend.await(() -> page.findViewById(R.id.rl_new_phone).getVisibility() == View.VISIBLE);

        ((EditText) page.findViewById(R.id.et_new_phone_number)).setText("13900000099");
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(R.id.tv_get_new_code).performClick();
        TestBackend.await(() -> server.lastCode("13900000099", "6") != null);
        ((EditText) page.findViewById(R.id.et_verify_code)).setText(server.lastCode("13900000099", "6"));
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(R.id.tv_sure).performClick();
        TestBackend.await(() -> "13900000099".equals(TestBackend.prefs().getString("phone", "")));
        assertEquals("13900000099", server.findUser("userId", "1").getString("phone"));
        controller.destroy();
    }
}
