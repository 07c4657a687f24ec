/*
 * Holds one record as plain mutable JavaBean properties, with no logic beyond getting and setting.
 * Many fields are typed Object, so they carry whatever value was assigned and default to null. The
 * primitive fields default to 0 or false and cannot show that a value is absent. Raw values and
 * their text forms, such as videoLength and videoLengthStr, are independent fields that no method
 * keeps in step. Boolean accessors mix the is and get prefixes, and this decides the property
 * names that introspection sees.
 */
package com.evdelix.app.home.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape. Any field change
 * breaks deserialization of instances that were serialized earlier.
 */
public class OperaModel implements Serializable {

    private int id;
    private String videoCode;
    /**
     * Object-typed fields such as this one accept any value, including null, and no type check is
     * done on set. Code that reads them must test the runtime type before casting.
     */
    private Object videoCodeJson;
    private String typeCode;
    private int videoType;
    private String userCode;
    private Object userName;
    private Object userUrl;
    private String videoIntro;
    /**
     * videoLength is an int and videoLengthStr is a separate String. Setting one does not update
     * the other, so a display string can go stale if only the number changes.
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
    /**
     * approveStatus is a primitive int, so a record whose status was never set reads as 0, which
     * looks the same as a stored 0.
     */
    private int approveStatus;
    private int playTimes;
    private int commentNum;
    private Object attentionNum;
    private boolean isDeleted;
    /**
     * The timestamp fields mix types: gmtCreated and gmtModified are long, gmtCreatedStr,
     * gmtApprove and gmtApproveStr are Object, and gmtModifiedStr is String. Each is set on its
     * own, with no conversion between them.
     */
    private long gmtCreated;
    private Object gmtCreatedStr;
    private long gmtModified;
    private Object gmtApprove;
    private Object gmtApproveStr;
    private String gmtModifiedStr;
    private Object businessCode;
    private Object isBusiness;
    private String linkUrl;
    private boolean isVideo;
    /**
     * isAttention, isSelf and isFollow are Object here rather than boolean. They can therefore be
     * null, and a caller cannot assume a Boolean without checking.
     */
    private Object isAttention;
    private Object isSelf;
    private Object isFollow;
    private String shareUrl;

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
     * isIsTop paired with setIsTop gives a JavaBeans property named isTop. Renaming the getter to
     * isTop would rename the property to top.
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

    public Object getGmtCreatedStr() {
        return gmtCreatedStr;
    }

    public void setGmtCreatedStr(Object gmtCreatedStr) {
        this.gmtCreatedStr = gmtCreatedStr;
    }

    public long getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(long gmtModified) {
        this.gmtModified = gmtModified;
    }

    public Object getGmtApprove() {
        return gmtApprove;
    }

    public void setGmtApprove(Object gmtApprove) {
        this.gmtApprove = gmtApprove;
    }

    public Object getGmtApproveStr() {
        return gmtApproveStr;
    }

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

    /**
     * This boolean getter uses the get prefix where the others use is. JavaBeans accepts both for
     * a primitive boolean, so the property is still named isVideo.
     */
    public boolean getIsVideo() {
        return isVideo;
    }

    public void setIsVideo(boolean isVideo) {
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
