/*
 * Video playback callbacks, fired when the video pauses and when it is playing.
 */
package com.evdelix.app.myInterface;

/**
 * 视频播放操作方法集合
 */
public interface IVideoMethod {
    void onVideoPause();
    void onPlaying();
}
