package com.evdelix.app.video.model;

/** What a video is published with: the place (ads) code and the uploaded cover image. */
public class VideoPublishModel {

    /**
     * The fields start null and stay so until their setter runs; this class offers no getters.
     */
    private String adsCode;
    private String imgId;
    private String imgUrl;

    public void setAdsCode(String adsCode) {
        this.adsCode = adsCode;
    }

    public void setImgId(String imgId) {
        this.imgId = imgId;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
