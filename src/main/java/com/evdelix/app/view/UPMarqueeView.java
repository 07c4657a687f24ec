package com.evdelix.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * Vertical marquee: shows one item view at a time and scrolls the next one up every
 * setDuration(ms). A tap on an item reports its position in the list given to setViews.
 */
public class UPMarqueeView extends ViewFlipper {

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    private static final int ANIM_DURATION = 500;

    private OnItemClickListener onItemClickListener;

    public UPMarqueeView(Context context) {
        this(context, null);
    }

    public UPMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Each item shows for 3 s until setDuration changes it.
        setFlipInterval(3000);
        // The next item enters from one height below while the current one leaves upward, both
        // over 500 ms. An interval shorter than that overlaps the animations.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIM_DURATION);
        return animation;
    }

    /** Time each item stays on screen, in milliseconds. */
    public void setDuration(int duration) {
        setFlipInterval(duration);
    }

    /** Replaces the shown items with these views and starts scrolling when there are several. */
    public void setViews(List<View> views) {
        // A null or empty list leaves the marquee blank and stopped.
        stopFlipping();
        removeAllViews();
        if (views == null || views.isEmpty()) {
            return;
        }
        for (int i = 0; i < views.size(); i++) {
            // Position is the index in the list given here.
            final int position = i;
            View view = views.get(i);
            // A view can have only one parent, and addView throws otherwise. This detaches it from
            // any earlier parent, such as after a previous setViews.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            // Replaces any click listener the caller had set on the view.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so setting it after setViews still
                    // works.
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position, v);
                    }
                }
            });
            addView(view);
        }
        // A single item stays still.
        if (views.size() > 1) {
            startFlipping();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
