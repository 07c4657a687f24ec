// Stand-in for TextBannerView (com.superluo:textbannerview): one line of text that cycles through a list.
package com.superluo.textbannerlibrary;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one text of the list at a time; while started and attached to a window it moves to the
 * next every 3 s (slide-up of 1.5 s). A click reports the text shown and its index, which
 * getPosition() also gives.
 */
public class TextBannerView extends RelativeLayout {

    private static final int INTERVAL = 3000;
    private static final int ANIM_DURATION = 1500;

    private final ViewFlipper mFlipper;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<String> mDatas = new ArrayList<>();
    private ITextBannerItemClickListener mListener;
    private boolean mStarted = true;

    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            if (mStarted && mFlipper.getChildCount() > 1 && getWindowToken() != null) {
                mFlipper.showNext();
                mHandler.postDelayed(this, INTERVAL);
            }
        }
    };

    public TextBannerView(Context context) {
        this(context, null);
    }

    /**
     * The attributes the real TextBannerView reads from XML, such as interval, animation time,
     * text colour and text size, are ignored here. This stub always uses the fixed 3 s interval
     * and 1.5 s slide.
     */
    public TextBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFlipper = new ViewFlipper(context);
        mFlipper.setInAnimation(slide(1f, 0f));
        mFlipper.setOutAnimation(slide(0f, -1f));
        addView(mFlipper, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = getPosition();
                if (mListener != null && position < mDatas.size()) {
                    mListener.onItemClick(mDatas.get(position), position);
                }
            }
        });
    }

    public void setDatas(List<String> datas) {
        mHandler.removeCallbacks(mNext);
        mFlipper.removeAllViews();
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        for (String text : mDatas) {
            TextView tv = new TextView(getContext());
            tv.setText(text);
            tv.setSingleLine(true);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            mFlipper.addView(tv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (mStarted) {
            startViewAnimator();
        }
    }

    public void setItemOnClickListener(ITextBannerItemClickListener listener) {
        mListener = listener;
    }

    public void startViewAnimator() {
        mStarted = true;
        mHandler.removeCallbacks(mNext);
        if (mDatas.size() > 1) {
            mHandler.postDelayed(mNext, INTERVAL);
        }
    }

    public void stopViewAnimator() {
        mStarted = false;
        mHandler.removeCallbacks(mNext);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mHandler.removeCallbacks(mNext);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mStarted) {
            startViewAnimator();
        }
    }

    /**
     * Index of the text shown now.
     */
    public int getPosition() {
        return mFlipper.getDisplayedChild();
    }

    private static Animation slide(float fromY, float toY) {
        Animation a = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        a.setDuration(ANIM_DURATION);
        return a;
    }
}
