package com.evdelix.app;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evdelix.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start (README "Start"), kept out of the normal test run: starts the backend stand-in,
 * points the app's base-URL setting at it, starts the launcher activity from the manifest's launcher
 * intent, lets the clock run and follows every activity the app starts, printing each screen it
 * reaches (activity class and the visible texts of its views, dialogs and toasts).
 * It stops when no new screen has come for a while.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    /** Simulated time per step; real time per step lets the HTTP replies arrive. */
    private static final long STEP_MS = 250;
    private static final long REAL_STEP_MS = 50;
    /** Stop after this much simulated time with no new screen. */
    private static final long QUIET_MS = 15000;
    /**
     * Caps the run for an app that keeps starting screens, since then the quiet time never reaches
     * QUIET_MS.
     */
    private static final int MAX_SCREENS = 30;

    /**
     * ShadowDialog keeps every dialog ever shown, so the ones already printed are remembered and
     * printed once.
     */
    private final List<Dialog> printedDialogs = new ArrayList<>();
    /**
     * Toasts already printed. Only the latest toast's text is printed, so several toasts within
     * one step show as one.
     */
    private int printedToasts;

    @Test
    public void start() throws Exception {
        StubServer server = new StubServer().start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            // commit() writes synchronously, so the stub's URL is stored before the launcher
            // activity makes its first request.
            app.getSharedPreferences("nativeData", Context.MODE_PRIVATE).edit()
                    .putString(" ", server.baseUrl()).commit();
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            System.out.println("[launcher] server " + server.baseUrl() + ", launcher intent " + launch);
            Activity current = open(launch);
            int screens = 1;
            long quiet = 0;
            // 15000 / 250 gives 60 steps in a row without a new screen, which is at least 3 s of
            // real sleep.
            while (quiet < QUIET_MS && screens < MAX_SCREENS) {
                // Real time lets the stub's reply threads deliver before the looper runs the
                // simulated step.
                Thread.sleep(REAL_STEP_MS);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS));
                printPopups();
                // Both queues are drained: starts made through the activity first, then those made
                // through the application context.
                Intent next = shadowOf(current).getNextStartedActivity();
                if (next == null) {
                    next = shadowOf(app).getNextStartedActivity();
                }
                // Intents without a component (implicit ones) are consumed but not followed, and
                // they count as a quiet step.
                if (next != null && next.getComponent() != null) {
                    // The previous activity is printed but never destroyed here.
                    print(current, "left");
                    current = open(next);
                    screens++;
                    quiet = 0;
                } else {
                    quiet += STEP_MS;
                }
            }
            print(current, "stays");
        } finally {
            server.stop();
        }
    }

    private Activity open(Intent intent) throws ClassNotFoundException {
        // The component must name an Activity class on the test classpath; otherwise forName or
        // asSubclass throws.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        System.out.println("[launcher] start " + type.getName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The activity's visible texts as the user saw it last (after its requests were answered). */
    private void print(Activity activity, String how) {
        System.out.println("== screen " + activity.getClass().getName() + " (" + how
                + (activity.isFinishing() ? ", finishing" : "") + ")");
        for (String t : texts(activity.getWindow().getDecorView())) {
            System.out.println("   " + t);
        }
        printPopups();
    }

    private void printPopups() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Dismissed dialogs are skipped, and a dialog is printed only the first time it is
            // seen showing.
            if (d.isShowing() && !printedDialogs.contains(d) && d.getWindow() != null) {
                printedDialogs.add(d);
                System.out.println("   [dialog " + d.getClass().getSimpleName() + "]");
                for (String t : texts(d.getWindow().getDecorView())) {
                    System.out.println("      " + t);
                }
            }
        }
        if (ShadowToast.shownToastCount() > printedToasts) {
            printedToasts = ShadowToast.shownToastCount();
            System.out.println("   [toast] " + ShadowToast.getTextOfLatestToast());
        }
    }

    private static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // A view that is not VISIBLE hides its whole subtree, including visible children.
        if (v == null || v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            TextView tv = (TextView) v;
            CharSequence text = tv.getText();
            // Whitespace-only text falls back to the hint, shown in parentheses. Newlines are
            // flattened so each view prints on one line.
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim().replace('\n', ' '));
            } else if (tv.getHint() != null && tv.getHint().length() > 0) {
                out.add("(" + tv.getHint() + ")");
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }
}
