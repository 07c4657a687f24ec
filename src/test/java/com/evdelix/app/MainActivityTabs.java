package com.evdelix.app;

import android.os.Looper;
import android.support.v4.app.Fragment;

import com.evdelix.app.network.OkHttpHelper;
import com.lzy.okgo.OkGo;

import java.lang.reflect.Field;
import java.time.Duration;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test access to the hosts' tab pages.
 */
public final class MainActivityTabs {

    private MainActivityTabs() {
    }

    /**
     * First match wins, and isInstance also matches subclasses. Returns -1 when no tab has that
     * type.
     */
    public static int indexOf(MainActivity host, Class<? extends Fragment> page) {
        for (int i = 0; i < host.tabs.size(); i++) {
            if (page.isInstance(host.tabs.get(i))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Lets the requests still in flight (the tab pages load on their own) answer and be handled,
     * for at most 10 s, before the host is destroyed. The main looper only runs 100 ms at a time,
     * since the pages' banners and marquees keep posting to it.
     */
    public static void settle() {
        long end = System.currentTimeMillis() + 10000;
        // After 10 s it returns silently, without failing, even if calls are still busy.
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Queued calls count too, so calls held back by the dispatcher's limits keep the loop
            // going. OkHttpHelper's client is private and is read by reflection.
            if (busy(OkGo.getInstance().getOkHttpClient().dispatcher()) + busy(helperClient().dispatcher()) == 0) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    private static int busy(Dispatcher dispatcher) {
        return dispatcher.runningCallsCount() + dispatcher.queuedCallsCount();
    }

    private static OkHttpClient helperClient() {
        try {
            Field f = OkHttpHelper.class.getDeclaredField("okHttpClient");
            f.setAccessible(true);
            return (OkHttpClient) f.get(OkHttpHelper.getInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The page must be among the tabs; otherwise -1 is passed on to select and get.
     */
    public static <T extends Fragment> T open(MainActivity host, Class<T> page) {
        int i = indexOf(host, page);
        host.select(i);
        return page.cast(host.tabs.get(i));
    }
}
