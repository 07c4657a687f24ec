package com.evdelix.app;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.evdelix.app.network.OkHttpHelper;
import com.evdelix.server.StubServer;
import com.lzy.okgo.OkGo;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.RuntimeEnvironment;

import okhttp3.OkHttpClient;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: starts the backend stand-in, points the app at it, and waits for replies.
 */
public final class TestBackend {

    private TestBackend() {
    }

    public static StubServer start() {
        rearmClicks();
        allowRelogin();
        StubServer server = new StubServer() {
            @Override
            public synchronized void stop() {
                awaitIdleClients();
                super.stop();
            }
        }.start();
        prefs().edit().putString(" ", server.baseUrl()).commit();
        return server;
    }

    /**
     * Waits (at most 5 s) until the app's HTTP clients have no call running, so that no reply of
     * this test reaches the main looper of the next one.
     */
    private static void awaitIdleClients() {
        try {
            Field helperClient = OkHttpHelper.class.getDeclaredField("okHttpClient");
            helperClient.setAccessible(true);
            OkHttpClient[] clients = {(OkHttpClient) helperClient.get(OkHttpHelper.getInstance()),
                    OkGo.getInstance().getOkHttpClient()};
            long end = System.currentTimeMillis() + 5000;
            for (OkHttpClient client : clients) {
                while (client != null && client.dispatcher().runningCallsCount() > 0
                        && System.currentTimeMillis() < end) {
                    Thread.sleep(10);
                }
            }
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * ButterKnife's click debounce is one static flag, re-armed by a runnable posted to the clicked
     * view; a test that ends before that runnable runs (or clicks a view that is not attached)
     * would leave every click of the later tests dropped.
     */
    private static void rearmClicks() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * OkHttpHelper, one instance for the whole run, lets one automatic re-login through per 3 s of
     * real time; each test starts with none behind it, as a new start of the app does.
     */
    private static void allowRelogin() {
        try {
            Field firstTime = OkHttpHelper.class.getDeclaredField("firstTime");
            firstTime.setAccessible(true);
            firstTime.setLong(OkHttpHelper.getInstance(), 0);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The stand-in's route for this path, for a test that wraps it (server.route(path, ...)). */
    @SuppressWarnings("unchecked")
    public static StubServer.Route route(StubServer server, String path) {
        try {
            Field routes = StubServer.class.getDeclaredField("routes");
            routes.setAccessible(true);
            return ((Map<String, StubServer.Route>) routes.get(server)).get(path);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("nativeData", 0);
    }

    /**
     * Runs the main looper (advancing its clock) until the condition holds, for at most 10 s.
     */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /**
     * Waits for the activity to start another screen and returns that intent (permission requests
     * are passed over).
     */
    public static Intent next(Activity activity) {
        await(() -> {
            Intent next = shadowOf(activity).peekNextStartedActivity();
            if (next != null && next.getComponent() == null) {
                shadowOf(activity).getNextStartedActivity();
                return false;
            }
            return next != null;
        });
        return shadowOf(activity).getNextStartedActivity();
    }
}
