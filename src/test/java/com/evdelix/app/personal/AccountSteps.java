package com.evdelix.app.personal;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.evdelix.app.R;
import com.evdelix.app.TestBackend;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Steps of the account tests: type, tap, follow the screen that opens.
 */
public final class AccountSteps {

    /**
     * Holds static steps only and is never instantiated.
     */
    private AccountSteps() {
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Taps the view and lets the main looper run (ButterKnife's debounce re-arms there). */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** Waits for the activity to open the given screen, and opens it with that intent. */
    public static <T extends Activity> T follow(Activity from, Class<T> screen) {
        // TestBackend.next waits until the activity has started something.
        Intent intent = TestBackend.next(from);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The screen is built from the started intent so that it receives its extras.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Waits for the activity to open the given screen and returns its intent. */
    public static Intent expect(Activity from, Class<?> screen) {
        Intent intent = TestBackend.next(from);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Waits for a toast with this text; the screen opened nothing. */
    public static void toldAndStays(Activity activity, String toast) {
        TestBackend.await(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        // Nothing may have been started besides the toast.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** Taps the "sure" button of the CscDialogSureCancel that the screen shows. */
    public static void confirmDialog(String sureWords) {
        // The dialog must also be showing, so an earlier dismissed one doesn't count.
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView sure = (TextView) dialog.findViewById(R.id.dialog_sure);
        // The button's label shows it is the expected dialog.
        assertEquals(sureWords, sure.getText().toString());
        tap(sure);
    }
}
