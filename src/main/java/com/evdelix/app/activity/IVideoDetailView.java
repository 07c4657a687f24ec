/*
 * Callbacks a video detail screen implements to receive detail data and comments, and to learn how
 * reporting and commenting turned out.
 */
package com.evdelix.app.activity;

import com.evdelix.app.base.VideoCommentBean;
import com.evdelix.app.bean.VideoDetailBean;

import java.util.List;

public interface IVideoDetailView {

    void setVideoDetailData(VideoDetailBean videoDetailBean);

    void setCommentData(List<VideoCommentBean> listData);

    void reportSuccess();
    void commentSuccessed();
    void commentFailed();
}
