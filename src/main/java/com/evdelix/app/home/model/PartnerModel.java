/*
 * Holds one profile-style record as plain mutable JavaBean properties, with a getter and setter
 * for each field and no logic. Primitive int, long and boolean fields default to 0 or false.
 * Object, String and List fields default to null, and the Object ones accept any value. Related
 * pairs such as birthday and age, industry and industryName, job and jobName, or a timestamp and
 * its Str form, are stored separately and are never derived from each other. The list accessor
 * hands out the stored reference itself.
 */
package com.evdelix.app.home.model;

import java.io.Serializable;
import java.util.List;

/**
 * Without a declared serialVersionUID, Java derives the value from the class structure. Any field
 * added, removed or retyped makes earlier serialized instances incompatible.
 */
public class PartnerModel implements Serializable {

    private int id;
    private String singleCode;
    /**
     * Object-typed fields like this one are stored exactly as given, with no type check. A reader
     * may get null or any runtime type and must test before casting.
     */
    private Object singleCodeJson;
    private String userCode;
    private Object makerName;
    private Object makerUrl;
    private Object linkNum;
    private String realName;
    private String videoId;
    private Object videoUrl;
    private Object videoPicId;
    private Object videoPicUrl;
    private Object headUrl;
    private String makerComment;
    /**
     * singleSex is a primitive int, so an unset value reads as 0. Nothing limits it to a
     * particular set of codes.
     */
    private int singleSex;
    /**
     * birthday and age are both Strings and are set independently. age is not computed from
     * birthday, so the two can contradict each other unless the caller keeps them aligned.
     */
    private String birthday;
    private String age;
    /**
     * residence, singleHeight, singleWeight and incomeMonth are primitive ints. Each defaults to
     * 0, so an absent value cannot be told apart from a stored 0, and the setters accept
     * negatives.
     */
    private int residence;
    private int singleHeight;
    private int singleWeight;
    /**
     * telephoneNum is a String, so its text is kept exactly as passed in. No format check happens
     * in the setter.
     */
    private String telephoneNum;
    private String countyName;
    private Object workAddress;
    private Object attachmentJson;
    /**
     * industry is a String while industryName is Object, and job and jobName are separate Strings.
     * No setter fills one field of a pair from the other.
     */
    private String industry;
    private Object industryName;
    private String job;
    private String jobName;
    private int incomeMonth;
    private Object carAndHouse;
    private Object education;
    private Object cashGift;
    private Object interest;
    private String coupleIntention;
    private String publishCounty;
    private int approveStatus;
    private int browserTimes;
    /**
     * isDeleted and isShow use the isIs getters with setIs setters, so introspection sees the
     * property names isDeleted and isShow. Renaming the getters would change those names.
     */
    private boolean isDeleted;
    private boolean isShow;
    /**
     * gmtCreated and gmtModified are long, and their Str fields are Strings; gmtApprove and
     * gmtApproveStr are Object. Every one is set separately, so text and numeric forms stay in
     * sync only if callers set both.
     */
    private long gmtCreated;
    private String gmtCreatedStr;
    private long gmtModified;
    private String gmtModifiedStr;
    private Object gmtApprove;
    private Object gmtApproveStr;
    private Object charmValue;
    private Object recommendTimes;
    private Object attachjson;
    private Object businessCode;
    private Object isBusiness;
    private int commentNum;
    private Object attentionNum;
    private String linkUrl;
    private Object isAttention;
    private Object isSelf;
    private String shareUrl;
    private List<String> singleUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSingleCode() {
        return singleCode;
    }

    public void setSingleCode(String singleCode) {
        this.singleCode = singleCode;
    }

    public Object getSingleCodeJson() {
        return singleCodeJson;
    }

    public void setSingleCodeJson(Object singleCodeJson) {
        this.singleCodeJson = singleCodeJson;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public Object getMakerName() {
        return makerName;
    }

    public void setMakerName(Object makerName) {
        this.makerName = makerName;
    }

    public Object getMakerUrl() {
        return makerUrl;
    }

    public void setMakerUrl(Object makerUrl) {
        this.makerUrl = makerUrl;
    }

    public Object getLinkNum() {
        return linkNum;
    }

    public void setLinkNum(Object linkNum) {
        this.linkNum = linkNum;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public Object getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(Object videoUrl) {
        this.videoUrl = videoUrl;
    }

    public Object getVideoPicId() {
        return videoPicId;
    }

    public void setVideoPicId(Object videoPicId) {
        this.videoPicId = videoPicId;
    }

    public Object getVideoPicUrl() {
        return videoPicUrl;
    }

    public void setVideoPicUrl(Object videoPicUrl) {
        this.videoPicUrl = videoPicUrl;
    }

    public Object getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(Object headUrl) {
        this.headUrl = headUrl;
    }

    public String getMakerComment() {
        return makerComment;
    }

    public void setMakerComment(String makerComment) {
        this.makerComment = makerComment;
    }

    public int getSingleSex() {
        return singleSex;
    }

    public void setSingleSex(int singleSex) {
        this.singleSex = singleSex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public int getResidence() {
        return residence;
    }

    public void setResidence(int residence) {
        this.residence = residence;
    }

    public int getSingleHeight() {
        return singleHeight;
    }

    public void setSingleHeight(int singleHeight) {
        this.singleHeight = singleHeight;
    }

    public int getSingleWeight() {
        return singleWeight;
    }

    public void setSingleWeight(int singleWeight) {
        this.singleWeight = singleWeight;
    }

    public String getTelephoneNum() {
        return telephoneNum;
    }

    public void setTelephoneNum(String telephoneNum) {
        this.telephoneNum = telephoneNum;
    }

    public String getCountyName() {
        return countyName;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }

    public Object getWorkAddress() {
        return workAddress;
    }

    public void setWorkAddress(Object workAddress) {
        this.workAddress = workAddress;
    }

    public Object getAttachmentJson() {
        return attachmentJson;
    }

    public void setAttachmentJson(Object attachmentJson) {
        this.attachmentJson = attachmentJson;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public Object getIndustryName() {
        return industryName;
    }

    public void setIndustryName(Object industryName) {
        this.industryName = industryName;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public int getIncomeMonth() {
        return incomeMonth;
    }

    public void setIncomeMonth(int incomeMonth) {
        this.incomeMonth = incomeMonth;
    }

    public Object getCarAndHouse() {
        return carAndHouse;
    }

    public void setCarAndHouse(Object carAndHouse) {
        this.carAndHouse = carAndHouse;
    }

    public Object getEducation() {
        return education;
    }

    public void setEducation(Object education) {
        this.education = education;
    }

    public Object getCashGift() {
        return cashGift;
    }

    public void setCashGift(Object cashGift) {
        this.cashGift = cashGift;
    }

    public Object getInterest() {
        return interest;
    }

    public void setInterest(Object interest) {
        this.interest = interest;
    }

    public String getCoupleIntention() {
        return coupleIntention;
    }

    public void setCoupleIntention(String coupleIntention) {
        this.coupleIntention = coupleIntention;
    }

    public String getPublishCounty() {
        return publishCounty;
    }

    public void setPublishCounty(String publishCounty) {
        this.publishCounty = publishCounty;
    }

    public int getApproveStatus() {
        return approveStatus;
    }

    public void setApproveStatus(int approveStatus) {
        this.approveStatus = approveStatus;
    }

    public int getBrowserTimes() {
        return browserTimes;
    }

    public void setBrowserTimes(int browserTimes) {
        this.browserTimes = browserTimes;
    }

    public boolean isIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public boolean isIsShow() {
        return isShow;
    }

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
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

    public String getGmtModifiedStr() {
        return gmtModifiedStr;
    }

    public void setGmtModifiedStr(String gmtModifiedStr) {
        this.gmtModifiedStr = gmtModifiedStr;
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

    public Object getCharmValue() {
        return charmValue;
    }

    public void setCharmValue(Object charmValue) {
        this.charmValue = charmValue;
    }

    public Object getRecommendTimes() {
        return recommendTimes;
    }

    public void setRecommendTimes(Object recommendTimes) {
        this.recommendTimes = recommendTimes;
    }

    public Object getAttachjson() {
        return attachjson;
    }

    public void setAttachjson(Object attachjson) {
        this.attachjson = attachjson;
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

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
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

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    /**
     * The list is returned without copying. Edits through the returned reference change this
     * record.
     */
    public List<String> getSingleUrl() {
        return singleUrl;
    }

    /**
     * The caller's list reference is stored as is, so later changes to that list show up here.
     * Passing null makes getSingleUrl return null.
     */
    public void setSingleUrl(List<String> singleUrl) {
        this.singleUrl = singleUrl;
    }
}
