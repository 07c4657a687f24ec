package com.evdelix.app.base;

/** A comment of a video (Gson), with the fields the app sends when it posts one. */
public class VideoCommentBean {

    private String sourceCode;
    private String publishCode;
    /**
     * commentType is an int, so a missing value reads as 0.
     */
    private int commentType;
    private String commentText;
    private String userName;
    private String userHeadUrl;
    /**
     * The time arrives already formatted as text and is shown as it is.
     */
    private String commentTimeStr;

    public String getSourceCode() {
        return sourceCode;
    }

    public String getPublishCode() {
        return publishCode;
    }

    public int getCommentType() {
        return commentType;
    }

    public String getCommentText() {
        return commentText;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserHeadUrl() {
        return userHeadUrl;
    }

    public String getCommentTimeStr() {
        return commentTimeStr;
    }
}
