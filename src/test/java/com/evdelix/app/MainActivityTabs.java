package com.evdelix.app;

import android.support.v4.app.Fragment;

/**
 * Test access to the hosts' tab pages.
 */
public final class MainActivityTabs {

    private MainActivityTabs() {
    }

    public static int indexOf(MainActivity host, Class<? extends Fragment> page) {
        for (int i = 0; i < host.tabs.size(); i++) {
            if (page.isInstance(host.tabs.get(i))) {
                return i;
            }
        }
        return -1;
    }

    public static <T extends Fragment> T open(MainActivity host, Class<T> page) {
        int i = indexOf(host, page);
        host.select(i);
        return page.cast(host.tabs.get(i));
    }
}
