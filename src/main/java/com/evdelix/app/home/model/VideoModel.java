/*
 * Holds one video record as a serializable set of fields, each with a getter and setter and no
 * other logic. Values go in only through the setters and come back unchanged through the getters.
 * No setter validates, converts or updates a related field, so raw/formatted pairs such as
 * gmtCreated and gmtCreatedStr, or videoLength and videoLengthStr, agree only if callers set both.
 */
package com.evdelix.app.home.model;

import java.io.Serializable;

/**
 * Implements Serializable without declaring serialVersionUID, so the JVM computes one from the
 * class shape. Adding, removing or retyping a field changes that id, and instances stored or sent
 * in the old shape then fail to deserialize.
 */
public class VideoModel implements Serializable{

    /**
     * Primitive fields such as id, videoType, playTimes and approveStatus start at 0, and isTop
     * and isDeleted start at false, so an unset value cannot be told apart from a real zero or
     * false. The Object-typed fields start at null.
     */
    private int id;
    private String videoCode;
    /**
     * Fields typed Object keep whatever value their setter received, with no conversion. A reader
     * must check the runtime type before casting, since nothing here limits it to a String, number
     * or Boolean.
     */
    private Object videoCodeJson;
    private String typeCode;
    private int videoType;
    private String userCode;
    private Object userName;
    private Object userUrl;
    private String videoIntro;
    /**
     * videoLength and videoLengthStr are stored independently: setting the number never produces
     * the string, and a change to one is not reflected in the other.
     */
    private int videoLength;
    private String videoLengthStr;
    private String publishCounty;
    private Object publishCountyStr;
    private String videoId;
    private String videoPicId;
    private String videoUrl;
    private Object isInOpera;
    private String videoPicUrl;
    private Object attachjson;
    private boolean isTop;
    private int approveStatus;
    private int playTimes;
    private int commentNum;
    private Object attentionNum;
    private boolean isDeleted;
    /**
     * gmtCreated, gmtModified and gmtApprove are longs, wide enough for values past the int range,
     * and each defaults to 0 when never set. The class itself never reads or formats them.
     */
    private long gmtCreated;
    private String gmtCreatedStr;
    private long gmtModified;
    private String gmtModifiedStr;
    private Object businessCode;
    private Object isBusiness;
    private String linkUrl;
    private Object isVideo;
    private Object isAttention;
    private Object isSelf;
    private Object isFollow;
    private String shareUrl;
    private long gmtApprove;
    private Object gmtApproveStr;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getVideoCode() {
        return videoCode;
    }

    public void setVideoCode(String videoCode) {
        this.videoCode = videoCode;
    }

    public Object getVideoCodeJson() {
        return videoCodeJson;
    }

    public void setVideoCodeJson(Object videoCodeJson) {
        this.videoCodeJson = videoCodeJson;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public int getVideoType() {
        return videoType;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public Object getUserName() {
        return userName;
    }

    public void setUserName(Object userName) {
        this.userName = userName;
    }

    public Object getUserUrl() {
        return userUrl;
    }

    public void setUserUrl(Object userUrl) {
        this.userUrl = userUrl;
    }

    public String getVideoIntro() {
        return videoIntro;
    }

    public void setVideoIntro(String videoIntro) {
        this.videoIntro = videoIntro;
    }

    public int getVideoLength() {
        return videoLength;
    }

    public void setVideoLength(int videoLength) {
        this.videoLength = videoLength;
    }

    public String getVideoLengthStr() {
        return videoLengthStr;
    }

    public void setVideoLengthStr(String videoLengthStr) {
        this.videoLengthStr = videoLengthStr;
    }

    public String getPublishCounty() {
        return publishCounty;
    }

    public void setPublishCounty(String publishCounty) {
        this.publishCounty = publishCounty;
    }

    /**
     * publishCounty is a String but its Str counterpart is typed Object, so this getter returns
     * the stored reference as-is and callers must cast it themselves.
     */
    public Object getPublishCountyStr() {
        return publishCountyStr;
    }

    public void setPublishCountyStr(Object publishCountyStr) {
        this.publishCountyStr = publishCountyStr;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoPicId() {
        return videoPicId;
    }

    public void setVideoPicId(String videoPicId) {
        this.videoPicId = videoPicId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public Object getIsInOpera() {
        return isInOpera;
    }

    public void setIsInOpera(Object isInOpera) {
        this.isInOpera = isInOpera;
    }

    public String getVideoPicUrl() {
        return videoPicUrl;
    }

    public void setVideoPicUrl(String videoPicUrl) {
        this.videoPicUrl = videoPicUrl;
    }

    public Object getAttachjson() {
        return attachjson;
    }

    public void setAttachjson(Object attachjson) {
        this.attachjson = attachjson;
    }

    /**
     * Named isIsTop rather than isTop, so JavaBeans introspection pairs it with setIsTop as a
     * boolean property called isTop. Renaming either method changes or breaks that pairing.
     */
    public boolean isIsTop() {
        return isTop;
    }

    public void setIsTop(boolean isTop) {
        this.isTop = isTop;
    }

    public int getApproveStatus() {
        return approveStatus;
    }

    public void setApproveStatus(int approveStatus) {
        this.approveStatus = approveStatus;
    }

    public int getPlayTimes() {
        return playTimes;
    }

    public void setPlayTimes(int playTimes) {
        this.playTimes = playTimes;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public Object getAttentionNum() {
        return attentionNum;
    }

    public void setAttentionNum(Object attentionNum) {
        this.attentionNum = attentionNum;
    }

    /**
     * Same naming as isIsTop: together with setIsDeleted it forms a boolean property called
     * isDeleted.
     */
    public boolean isIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public long getGmtCreated() {
        return gmtCreated;
    }

    public void setGmtCreated(long gmtCreated) {
        this.gmtCreated = gmtCreated;
    }

    public String getGmtCreatedStr() {
        return gmtCreatedStr;
    }

    public void setGmtCreatedStr(String gmtCreatedStr) {
        this.gmtCreatedStr = gmtCreatedStr;
    }

    public long getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(long gmtModified) {
        this.gmtModified = gmtModified;
    }

    public long getGmtApprove() {
        return gmtApprove;
    }

    public void setGmtApprove(long gmtApprove) {
        this.gmtApprove = gmtApprove;
    }

    public Object getGmtApproveStr() {
        return gmtApproveStr;
    }

    /**
     * Unlike gmtCreatedStr and gmtModifiedStr, which are Strings, gmtApproveStr is typed Object,
     * so its getter returns whatever was set and callers must cast.
     */
    public void setGmtApproveStr(Object gmtApproveStr) {
        this.gmtApproveStr = gmtApproveStr;
    }

    public String getGmtModifiedStr() {
        return gmtModifiedStr;
    }

    public void setGmtModifiedStr(String gmtModifiedStr) {
        this.gmtModifiedStr = gmtModifiedStr;
    }

    public Object getBusinessCode() {
        return businessCode;
    }

    public void setBusinessCode(Object businessCode) {
        this.businessCode = businessCode;
    }

    public Object getIsBusiness() {
        return isBusiness;
    }

    public void setIsBusiness(Object isBusiness) {
        this.isBusiness = isBusiness;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public Object getIsVideo() {
        return isVideo;
    }

    public void setIsVideo(Object isVideo) {
        this.isVideo = isVideo;
    }

    public Object getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(Object isAttention) {
        this.isAttention = isAttention;
    }

    public Object getIsSelf() {
        return isSelf;
    }

    public void setIsSelf(Object isSelf) {
        this.isSelf = isSelf;
    }

    public Object getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(Object isFollow) {
        this.isFollow = isFollow;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
