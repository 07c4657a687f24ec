package com.evdelix.app.home;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JZVideoPlayerStandard;

/**
 * The video player of the feed rows and the video pages: the JiaoZi standard player.
 */
public class CustomVideo extends JZVideoPlayerStandard {

    public CustomVideo(Context context) {
        super(context);
    }

    /**
     * The two-argument constructor is the one used when this player is inflated from layout XML.
     */
    public CustomVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
