/*
 * Holds the details for one video and its uploader as mutable fields with plain getters and
 * setters; counts such as comments and play times are kept as text, and nothing is validated.
 */
package com.evdelix.app.bean;

public class VideoDetailBean {
    /**
     * Fields have package access, so code in the same package can read or write them directly
     * without going through the accessors.
     */
    String userCode;
    String attentionNum;
    String commentNum;
    /**
     * The accessors drop the is prefix (isFollow()/setFollow and isAttention()/setAttention), so
     * bean introspection sees the properties follow and attention, while field-based access sees
     * isFollow and isAttention.
     */
    boolean isFollow;
    boolean isAttention;
    String videoUrl;
    String videoPicUrl;
    String userName;

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public boolean isAttention() {
        return isAttention;
    }

    public void setAttention(boolean attention) {
        isAttention = attention;
    }

    public boolean isFollow() {
        return isFollow;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    /**
     * Java allows fields anywhere in the class body, so this field, and playTimes and userUrl
     * further down, behave like the fields declared above.
     */
    String videoIntro;

    public String getAttentionNum() {
        return attentionNum;
    }

    public void setAttentionNum(String attentionNum) {
        this.attentionNum = attentionNum;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getVideoIntro() {
        return videoIntro;
    }

    public void setVideoIntro(String videoIntro) {
        this.videoIntro = videoIntro;
    }

    public String getPlayTimes() {
        return playTimes;
    }

    public void setPlayTimes(String playTimes) {
        this.playTimes = playTimes;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }

    public String getUserUrl() {
        return userUrl;
    }

    public void setUserUrl(String userUrl) {
        this.userUrl = userUrl;
    }

    String playTimes;
    String userUrl;

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoPicUrl() {
        return videoPicUrl;
    }

    public void setVideoPicUrl(String videoPicUrl) {
        this.videoPicUrl = videoPicUrl;
    }
}
