package com.evdelix.app.video.model;

import com.evdelix.app.home.model.VideoModel;

/** A video of the video list (fastjson); same record as home.model.VideoModel. */
public class VideoListModel extends VideoModel {
}
