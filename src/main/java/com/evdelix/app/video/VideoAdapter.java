/*
 * Binds each VideoListModel to an item_video_list row through BaseQuickAdapter. The text fields
 * and counts go to their views, and the cover is loaded with Glide into the CustomVideo player's
 * thumbnail. The player is then set up with the item's URL and code. The activity passed in ties
 * Glide's requests to its lifecycle.
 */
package com.evdelix.app.video;

import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evdelix.app.R;
import com.evdelix.app.home.CustomVideo;
import com.evdelix.app.video.model.VideoListModel;

import java.util.List;

/**
 * Rows of the small-video feed: the player with its cover, the intro, time, length and counts.
 */
public class VideoAdapter extends BaseQuickAdapter<VideoListModel, BaseViewHolder> {

    private final FragmentActivity activity;

    public VideoAdapter(FragmentActivity activity, List<VideoListModel> data) {
        super(R.layout.item_video_list, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoListModel item) {
        // The counts are ints, so they are turned into strings first, because the int overload of
        // setText would read them as string resource ids.
        helper.setText(R.id.video_intro, item.getVideoIntro())
                .setText(R.id.gmtModifiedStr, item.getGmtModifiedStr())
                .setText(R.id.videoLengthStr, item.getVideoLengthStr())
                .setText(R.id.comment_num, String.valueOf(item.getCommentNum()))
                .setText(R.id.browser_times, String.valueOf(item.getPlayTimes()));
        CustomVideo small_video = helper.getView(R.id.small_video);
        // If the cover URL fails to load, default_banner is shown in its place.
        Glide.with(activity).load(item.getVideoPicUrl())
                .apply(new RequestOptions().error(R.mipmap.default_banner))
                .into(small_video.thumbImageView);
        small_video.setUp(item.getVideoUrl(), 1, item.getVideoCode());
    }
}
