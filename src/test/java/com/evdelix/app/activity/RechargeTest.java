/*
 * Tests the old phone recharge screen against a StubServer with the partner logged in. The typed
 * helper focuses the number field and types into it, which makes the screen look up the carrier.
 * The records tests check the first page of ten orders, loading of the next page, and a load that
 * succeeds after the stored token has gone stale. A ContentProvider registered under the contacts
 * authority supplies one contact without a number for the contact-pick flow.
 */
package com.evdelix.app.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evdelix.app.R;
import com.evdelix.app.TestBackend;
import com.evdelix.app.personal.AccountSteps;
import com.evdelix.app.recharge.RechargeActivityOld;
import com.evdelix.app.recharge.RechargeRecordActivityOld;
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
 * Phone recharge: the carrier of the number typed, and the recharge orders, page by page.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {

    private StubServer server;

    @Before
    public void start() {
        server = ScreenSteps.partner();
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Builds a new recharge screen for each call, so each test types into an untouched field.
     */
    private static RechargeActivityOld typed(String number) {
        RechargeActivityOld activity = Robolectric.buildActivity(RechargeActivityOld.class).setup().get();
        EditText phone = (EditText) activity.findViewById(R.id.et_phone_num);
        // the user taps the field first (the screen hides the keyboard of the focused view)
        shadowOf(activity).setCurrentFocus(phone);
        phone.setText(number);
        return activity;
    }

    @Test
    public void aNumberShowsItsCarrier() {
        // 13012345678 is expected to be shown as CHINA_UNICOM, and the label must be visible.
        RechargeActivityOld activity = typed("13012345678");
        TestBackend.await(() -> "CHINA_UNICOM".equals(ScreenSteps.text(activity.getWindow().getDecorView(), R.id.tv_phone_type)));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_phone_type).getVisibility());
    }

    @Test
    public void aNumberOfNoCarrierIsToldAndShowsNone() {
        // 10012345678 should be refused with 该号码暂不支持充值 while the screen stays open, and the
        // carrier label must stay empty.
        RechargeActivityOld activity = typed("10012345678");
        AccountSteps.toldAndStays(activity, "该号码暂不支持充值");
        assertEquals("", ScreenSteps.text(activity.getWindow().getDecorView(), R.id.tv_phone_type));
    }

    @Test
    public void rechargeRecordsPageOnScrolling() {
        RechargeActivityOld activity = Robolectric.buildActivity(RechargeActivityOld.class).setup().get();
        AccountSteps.tap(activity, R.id.ll_record);
        RechargeRecordActivityOld records = AccountSteps.follow(activity, RechargeRecordActivityOld.class);
        // At least 10 rows are awaited before the first row's 充值10.00元-13800000001 text is read.
        RecyclerView list = ScreenSteps.rows((RecyclerView) records.findViewById(R.id.rv_list), 10);
        assertEquals("充值10.00元-13800000001", ScreenSteps.text(list.getChildAt(0), R.id.tv_type));
        // the footer was bound in the layout: the next page follows
        TestBackend.await(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() == 11);
    }

    @Test
    public void rechargeRecordsComeAfterASilentReLogin() {
        // A stale token together with the saved password 123456 makes the first request fail; the
        // records must still load after logging in again without any prompt.
        TestBackend.prefs().edit().putString("token", "stale").putString("password", "123456").commit();
        RechargeRecordActivityOld records = Robolectric.buildActivity(RechargeRecordActivityOld.class).setup().get();
        RecyclerView list = ScreenSteps.rows((RecyclerView) records.findViewById(R.id.rv_list), 10);
        assertEquals("充值10.00元-13800000001", ScreenSteps.text(list.getChildAt(0), R.id.tv_type));
    }

    @Test
    public void aPickedContactWithoutANumberLeavesTheNumberEmpty() {
        // Registers the Contacts provider under ContactsContract.AUTHORITY, so the app's contact
        // queries are answered by it.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        // Granting READ_CONTACTS up front keeps the app from asking for the permission first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        RechargeActivityOld activity = typed("13012345678");
        AccountSteps.tap(activity, R.id.img_mail);
        // The pick request is taken from the shadow and answered with the URI of contact 7, the
        // one Contacts returns.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
        // The contact has no phone row, so the number typed earlier must be replaced by an empty
        // field.
        assertEquals("", ((EditText) activity.findViewById(R.id.et_phone_num)).getText().toString());
    }

    /** The address book: one contact, who has no phone number. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            // Returning true marks the provider as ready for queries.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Paths under /contacts return the single contact with _ID 7 and name 王五; any other
            // path gets a cursor with only a NUMBER column and zero rows, so no phone number is
            // found.
            if (uri.getPath().startsWith("/contacts")) {
                MatrixCursor contact = new MatrixCursor(new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME});
                contact.addRow(new Object[]{7, "王五"});
                return contact;
            }
            return new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
        }

        @Override
        public String getType(Uri uri) {
            // The type lookup and the write methods return null or 0, because the test only
            // queries.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
