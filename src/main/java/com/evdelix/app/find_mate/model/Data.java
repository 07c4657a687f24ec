/*
 * Holds one comment record as a mutable bean: with no declared constructor, every field starts
 * null, zero or false, and each setter stores its argument with no check or conversion. It is a
 * different type from the Data class nested inside FindMateDetailBean, which shadows this one
 * within that file.
 */
package com.evdelix.app.find_mate.model;

public class Data {

    /**
     * An int cannot be null, so an id that was never set reads as 0 and cannot be told apart from
     * a real 0.
     */
    private int id;
    private String commentCode;                 //评论ID
    /**
     * Kept apart from commentCode; neither setter touches the other field, so the two can
     * disagree.
     */
    private String commentCodeJson;
    private String sourceCode;
    private String publishCode;
    private int commentType;                  //评论类型
    private String parentCode;                   //父节点
    private String userCode;
    private String userName;
    private String userHeadId;
    private String userHeadUrl;
    private String commentText;                 //评论内容
    private boolean isDeleted;                   //是否删除
    private boolean isRead;                    //是否已读
    private long commentTime;              //评论时间
    /**
     * Not derived from commentTime: the long and this text are set independently, so updating one
     * leaves the other as it was.
     */
    private String commentTimeStr;
    private String reply;
    private String byUserCode;
    /**
     * Stored as a String here, while LookItemFollowBean carries modelType as an int, so values
     * moved between the two need conversion.
     */
    private String modelType;
    /**
     * Unlike isDeleted and isRead, this flag, isReply and isSelf are Strings, so they can be null
     * and are tested by string content rather than as booleans.
     */
    private String isBusiness;
    private String businessCode;
    private String isReply;
    private String isSelf;
    private String byUserName;

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setCommentCode(String commentCode) {
        this.commentCode = commentCode;
    }

    public String getCommentCode() {
        return commentCode;
    }


    public void setCommentCodeJson(String commentCodeJson) {
        this.commentCodeJson = commentCodeJson;
    }

    public String getCommentCodeJson() {
        return commentCodeJson;
    }

    public void setSourceCode(String sourceCode) {
        this.sourceCode = sourceCode;
    }

    public String getSourceCode() {
        return sourceCode;
    }

    public void setPublishCode(String publishCode) {
        this.publishCode = publishCode;
    }

    public String getPublishCode() {
        return publishCode;
    }


    public void setCommentType(int commentType) {
        this.commentType = commentType;
    }

    public int getCommentType() {
        return commentType;
    }


    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public String getParentCode() {
        return parentCode;
    }


    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserCode() {
        return userCode;
    }


    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }


    public void setUserHeadId(String userHeadId) {
        this.userHeadId = userHeadId;
    }

    public String getUserHeadId() {
        return userHeadId;
    }


    public void setUserHeadUrl(String userHeadUrl) {
        this.userHeadUrl = userHeadUrl;
    }

    public String getUserHeadUrl() {
        return userHeadUrl;
    }


    public void setCommentText(String commentText) {
        this.commentText = commentText;
    }

    public String getCommentText() {
        return commentText;
    }


    /**
     * The accessors are named setIsDeleted/getIsDeleted rather than isDeleted(), so by JavaBeans
     * naming the property is called isDeleted; isRead follows the same pattern.
     */
    public void setIsDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public boolean getIsDeleted() {
        return isDeleted;
    }


    public void setIsRead(boolean isRead) {
        this.isRead = isRead;
    }

    public boolean getIsRead() {
        return isRead;
    }


    public void setCommentTime(long commentTime) {
        this.commentTime = commentTime;
    }

    public long getCommentTime() {
        return commentTime;
    }

    public void setCommentTimeStr(String commentTimeStr) {
        this.commentTimeStr = commentTimeStr;
    }

    public String getCommentTimeStr() {
        return commentTimeStr;
    }


    public void setReply(String reply) {
        this.reply = reply;
    }

    public String getReply() {
        return reply;
    }


    public void setByUserCode(String byUserCode) {
        this.byUserCode = byUserCode;
    }

    public String getByUserCode() {
        return byUserCode;
    }


    public void setModelType(String modelType) {
        this.modelType = modelType;
    }

    public String getModelType() {
        return modelType;
    }


    public void setIsBusiness(String isBusiness) {
        this.isBusiness = isBusiness;
    }

    public String getIsBusiness() {
        return isBusiness;
    }


    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }

    public String getBusinessCode() {
        return businessCode;
    }


    public void setIsReply(String isReply) {
        this.isReply = isReply;
    }

    public String getIsReply() {
        return isReply;
    }


    public void setIsSelf(String isSelf) {
        this.isSelf = isSelf;
    }

    public String getIsSelf() {
        return isSelf;
    }


    public void setByUserName(String byUserName) {
        this.byUserName = byUserName;
    }

    public String getByUserName() {
        return byUserName;
    }


}
