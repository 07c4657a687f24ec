/*
 * A ViewPager that can turn off swipe paging and can force animated page changes when
 * setCurrentItem(int) is called.
 */
package com.evdelix.app.find_mate.looking;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MyViewPager extends ViewPager {

    private boolean mSmoothScroll = true;
    /**
     * Defaults to true, so swiping is off until a caller passes false to setNoScroll.
     */
    private boolean noScroll = true;

    public void setSmoothScroll(boolean smoothScroll) {
        mSmoothScroll = smoothScroll;
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false when paging is blocked means the pager never handles the touch, so drags
        // do not move pages.
        return noScroll ? false : super.onTouchEvent(ev);

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Not intercepting leaves touches to child views while paging is blocked.
        return noScroll ? false : super.onInterceptTouchEvent(ev);
    }

    @Override
    public void setCurrentItem(int item)
    {
        // When smooth scrolling is true the change always animates. When it is false, the base
        // one-argument form applies its own default.
        if(mSmoothScroll) {
            super.setCurrentItem(item, mSmoothScroll);
        } else {
            super.setCurrentItem(item);
        }
    }
}
