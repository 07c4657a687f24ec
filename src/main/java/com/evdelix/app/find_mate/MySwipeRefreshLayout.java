/*
 * A SwipeRefreshLayout whose spinner can be hidden half a second late, with a way to cancel that
 * in the meantime.
 */
package com.evdelix.app.find_mate;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

import com.evdelix.app.R;

public class MySwipeRefreshLayout extends SwipeRefreshLayout {

    private Handler mHandler;
    private boolean mClose;

    public MySwipeRefreshLayout(@NonNull Context context) {
        super(context);
        init();
    }

    public MySwipeRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Calling setClose(false) within 500 ms of close() stops the pending hide.
     */
    public void setClose(boolean close) {
        this.mClose = close;
    }

    public void setDefaultColors() {
        setColorSchemeResources(
                R.color.red,
                R.color.green,
                R.color.blue
        );
    }

    /**
     * The hide is posted to the main looper, so close may be called from any thread. The spinner
     * stops only if mClose is still true when the delay ends.
     */
    public void close() {
        mClose = true;
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mClose) {
                    setRefreshing(false);
                }
            }
        }, 500);
    }
}
