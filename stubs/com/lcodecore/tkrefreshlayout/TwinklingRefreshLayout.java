// Stand-in for TwinklingRefreshLayout (lcodecore 1.0.x): pull down to refresh / pull up to load more around its content child.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

/**
 * Unlike the library, this stub adds no header or footer view and runs no animation. Refreshing
 * and loading only move the first child by setTranslationY, and it snaps back at once when
 * finished.
 */
public class TwinklingRefreshLayout extends RelativeLayout {
    private RefreshListenerAdapter listener;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean refreshing;
    private boolean loadingMore;

    private final int touchSlop;
    private final float triggerDistance;
    private float downY;
    private int dragging; // 0 none, 1 down, -1 up

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The pull distance that triggers refresh or load is fixed at 60dp here and cannot be
        // changed. The library sets its heights through setHeaderHeight and setMaxHeadHeight.
        triggerDistance = 60 * context.getResources().getDisplayMetrics().density;
    }

    public void setOnRefreshListener(RefreshListenerAdapter refreshListener) {
        this.listener = refreshListener;
    }

    public void setEnableRefresh(boolean enable) {
        this.enableRefresh = enable;
    }

    public void setEnableLoadmore(boolean enable) {
        this.enableLoadmore = enable;
    }

    public void startRefresh() {
        if (!enableRefresh || refreshing || loadingMore) {
            return;
        }
        refreshing = true;
        offsetContent(triggerDistance);
        if (listener != null) {
            listener.onRefresh(this);
        }
    }

    public void startLoadMore() {
        if (!enableLoadmore || refreshing || loadingMore) {
            return;
        }
        loadingMore = true;
        offsetContent(-triggerDistance);
        if (listener != null) {
            listener.onLoadMore(this);
        }
    }

    public void finishRefreshing() {
        if (!refreshing) {
            return;
        }
        refreshing = false;
        offsetContent(0);
        if (listener != null) {
            listener.onFinishRefresh();
        }
    }

    public void finishLoadmore() {
        if (!loadingMore) {
            return;
        }
        loadingMore = false;
        offsetContent(0);
        if (listener != null) {
            listener.onFinishLoadMore();
        }
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private void offsetContent(float y) {
        View child = content();
        if (child != null) {
            child.setTranslationY(y);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (refreshing || loadingMore) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                View child = content();
                if (dy > touchSlop && enableRefresh && (child == null || !child.canScrollVertically(-1))) {
                    dragging = 1;
                    return true;
                }
                if (dy < -touchSlop && enableLoadmore && (child == null || !child.canScrollVertically(1))) {
                    dragging = -1;
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dragging == 0 && Math.abs(dy) > touchSlop && !refreshing && !loadingMore) {
                    dragging = dy > 0 && enableRefresh ? 1 : dy < 0 && enableLoadmore ? -1 : 0;
                }
                if (dragging == 1 && dy > 0) {
                    offsetContent(dy / 2);
                    if (listener != null) {
                        listener.onPullingDown(this, dy / 2 / triggerDistance);
                    }
                } else if (dragging == -1 && dy < 0) {
                    offsetContent(dy / 2);
                    if (listener != null) {
                        listener.onPullingUp(this, -dy / 2 / triggerDistance);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float pulled = Math.abs(ev.getY() - downY) / 2;
                int direction = dragging;
                dragging = 0;
                boolean reached = ev.getActionMasked() == MotionEvent.ACTION_UP && pulled >= triggerDistance;
                if (direction == 1) {
                    if (listener != null) {
                        listener.onPullDownReleasing(this, pulled / triggerDistance);
                    }
                    if (reached) {
                        startRefresh();
                    } else {
                        offsetContent(0);
                        if (listener != null) {
                            listener.onRefreshCanceled();
                        }
                    }
                } else if (direction == -1) {
                    if (listener != null) {
                        listener.onPullUpReleasing(this, pulled / triggerDistance);
                    }
                    if (reached) {
                        startLoadMore();
                    } else {
                        offsetContent(0);
                        if (listener != null) {
                            listener.onLoadmoreCanceled();
                        }
                    }
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
