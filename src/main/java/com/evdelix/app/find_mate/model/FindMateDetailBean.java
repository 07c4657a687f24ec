/*
 * Models a detail response as a serializable envelope whose code, message, ext and success fields
 * surround one Data payload describing a profile, which in turn holds a list of SingleUrlInfos
 * image entries. Data is a non-static inner class of the envelope, and SingleUrlInfos is a
 * non-static inner class of Data. As a result, a payload is bound to an envelope and an image
 * entry to a payload, and they must be built outer first. Every setter stores its argument as
 * given, and nothing here fills or checks any field.
 */
package com.evdelix.app.find_mate.model;

import java.io.Serializable;
import java.util.List;

/**
 * Declares no serialVersionUID, so the JVM computes one from the declared fields; adding, removing
 * or retyping a field changes that value, and bytes serialized before such a change no longer
 * deserialize.
 */
public class FindMateDetailBean implements Serializable {

    //单身详情

    private String code;
    private String message;
    /**
     * Resolves to the nested FindMateDetailBean.Data declared below, not to the top-level Data of
     * the same package, because a member type shadows a package type of the same simple name
     * inside its enclosing class.
     */
    private Data data;
    private String ext;
    /**
     * A primitive boolean, so it reads false both when the response said false and when success
     * was never set.
     */
    private boolean success;
    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }


    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }


    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        return data;
    }


    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getExt() {
        return ext;
    }


    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean getSuccess() {
        return success;
    }



/**
 * Non-static, so each instance keeps a hidden reference to the FindMateDetailBean that created it.
 * Outside the envelope it is built as envelope.new Data(). Serializing it also writes that
 * enclosing envelope, which works only because the envelope is itself Serializable.
 */
public class Data implements Serializable {

    private int id;
    private String singleCode;
    /**
     * Stored apart from singleCode; nothing here keeps the two in step.
     */
    private String singleCodeJson;
    private String userCode;
    private String makerName;
    private String makerUrl;
    private String linkNum;
    private String realName;
    private String videoId;
    private String videoUrl;
    private String videoPicId;
    private String videoPicUrl;
    private String headUrl;
    private String makerComment;
    private int singleSex;
    /**
     * birthday and age are independent Strings: nothing derives age from birthday, so changing one
     * leaves the other as it was.
     */
    private String birthday;
    private String age;
    /**
     * residence, singleHeight and singleWeight are ints that default to 0, so an unset value reads
     * the same as a literal 0.
     */
    private int residence;
    private int singleHeight;
    private int singleWeight;
    private String telephoneNum;
    private String countyName;
    private String countyCode;
    private String countyNameShort;
    private String workAddress;
    private String  attachmentJson;
    private String industry;
    private String industryName;
    private String job;
    private String jobName;
    private int incomeMonth;
    private int carAndHouse;
    private int education;
    /**
     * A long, so it holds values beyond the int range; it reads 0 when never set.
     */
    private long cashGift;
    private String interest;
    private String coupleIntention;
    private String publishCounty;
    private int approveStatus;
    private int browserTimes;
    private boolean isDeleted;
    private boolean isShow;
    /**
     * gmtCreated, gmtModified and gmtApprove are each paired with a String twin; the long and the
     * text are set separately, and nothing here formats one into the other.
     */
    private long gmtCreated;
    private String gmtCreatedStr;
    private long gmtModified;
    private String gmtModifiedStr;
    private long gmtApprove;
    private String gmtApproveStr;
    private int charmValue;
    private int recommendTimes;
    /**
     * A separate field from attachmentJson despite the similar name; each has its own setter and
     * neither reads the other.
     */
    private String attachjson;
    private String businessCode;
    /**
     * A String flag next to boolean flags such as isApproved and isSelf, so it can be null and is
     * tested by string content.
     */
    private String isBusiness;
    /**
     * singleUrl, singleUrlInfos and singleUrlSource are three independent lists with separate
     * setters. No code ties their lengths or order together, so an index valid in one need not be
     * valid in another; each is null until set.
     */
    private List<String> singleUrl;
    private List<SingleUrlInfos> singleUrlInfos;
    private List<String> singleUrlSource;
    private int commentNum;
    private int attentionNum;
    private String linkUrl;
    private boolean isApproved;
    private boolean isAttention;
    /**
     * A boolean here but a String in the top-level comment Data bean, so the two isSelf values are
     * not interchangeable without conversion.
     */
    private boolean isSelf;
    private String shareUrl;
    private String modifier;
    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }


    public void setSingleCode(String singleCode) {
        this.singleCode = singleCode;
    }

    public String getSingleCode() {
        return singleCode;
    }


    public void setSingleCodeJson(String singleCodeJson) {
        this.singleCodeJson = singleCodeJson;
    }

    public String getSingleCodeJson() {
        return singleCodeJson;
    }


    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserCode() {
        return userCode;
    }


    public void setMakerName(String makerName) {
        this.makerName = makerName;
    }

    public String getMakerName() {
        return makerName;
    }


    public void setMakerUrl(String makerUrl) {
        this.makerUrl = makerUrl;
    }

    public String getMakerUrl() {
        return makerUrl;
    }


    public void setLinkNum(String linkNum) {
        this.linkNum = linkNum;
    }

    public String getLinkNum() {
        return linkNum;
    }


    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getRealName() {
        return realName;
    }


    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoId() {
        return videoId;
    }


    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }


    public void setVideoPicId(String videoPicId) {
        this.videoPicId = videoPicId;
    }

    public String getVideoPicId() {
        return videoPicId;
    }


    public void setVideoPicUrl(String videoPicUrl) {
        this.videoPicUrl = videoPicUrl;
    }

    public String getVideoPicUrl() {
        return videoPicUrl;
    }


    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getHeadUrl() {
        return headUrl;
    }


    public void setMakerComment(String makerComment) {
        this.makerComment = makerComment;
    }

    public String getMakerComment() {
        return makerComment;
    }


    public void setSingleSex(int singleSex) {
        this.singleSex = singleSex;
    }

    public int getSingleSex() {
        return singleSex;
    }


    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getBirthday() {
        return birthday;
    }


    public void setAge(String age) {
        this.age = age;
    }

    public String getAge() {
        return age;
    }


    public void setResidence(int residence) {
        this.residence = residence;
    }

    public int getResidence() {
        return residence;
    }


    public void setSingleHeight(int singleHeight) {
        this.singleHeight = singleHeight;
    }

    public int getSingleHeight() {
        return singleHeight;
    }


    public void setSingleWeight(int singleWeight) {
        this.singleWeight = singleWeight;
    }

    public int getSingleWeight() {
        return singleWeight;
    }


    public void setTelephoneNum(String telephoneNum) {
        this.telephoneNum = telephoneNum;
    }

    public String getTelephoneNum() {
        return telephoneNum;
    }


    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }

    public String getCountyName() {
        return countyName;
    }


    public void setCountyCode(String countyCode) {
        this.countyCode = countyCode;
    }

    public String getCountyCode() {
        return countyCode;
    }


    public void setCountyNameShort(String countyNameShort) {
        this.countyNameShort = countyNameShort;
    }

    public String getCountyNameShort() {
        return countyNameShort;
    }

    public void setWorkAddress(String workAddress) {
        this.workAddress = workAddress;
    }

    public String getWorkAddress() {
        return workAddress;
    }


    public void setAttachmentJson(String attachmentJson) {
        this.attachmentJson = attachmentJson;
    }

    public String getAttachmentJson() {
        return attachmentJson;
    }


    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getIndustry() {
        return industry;
    }


    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }

    public String getIndustryName() {
        return industryName;
    }


    public void setJob(String job) {
        this.job = job;
    }

    public String getJob() {
        return job;
    }


    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public String getJobName() {
        return jobName;
    }


    public void setIncomeMonth(int incomeMonth) {
        this.incomeMonth = incomeMonth;
    }

    public int getIncomeMonth() {
        return incomeMonth;
    }


    public void setCarAndHouse(int carAndHouse) {
        this.carAndHouse = carAndHouse;
    }

    public int getCarAndHouse() {
        return carAndHouse;
    }


    public void setEducation(int education) {
        this.education = education;
    }

    public int getEducation() {
        return education;
    }


    public void setCashGift(long cashGift) {
        this.cashGift = cashGift;
    }

    public long getCashGift() {
        return cashGift;
    }


    public void setInterest(String interest) {
        this.interest = interest;
    }

    public String getInterest() {
        return interest;
    }


    public void setCoupleIntention(String coupleIntention) {
        this.coupleIntention = coupleIntention;
    }

    public String getCoupleIntention() {
        return coupleIntention;
    }


    public void setPublishCounty(String publishCounty) {
        this.publishCounty = publishCounty;
    }

    public String getPublishCounty() {
        return publishCounty;
    }


    public void setApproveStatus(int approveStatus) {
        this.approveStatus = approveStatus;
    }

    public int getApproveStatus() {
        return approveStatus;
    }


    public void setBrowserTimes(int browserTimes) {
        this.browserTimes = browserTimes;
    }

    public int getBrowserTimes() {
        return browserTimes;
    }


    /**
     * Named getIsDeleted rather than isDeleted(), so by JavaBeans naming the property is
     * isDeleted; every boolean accessor in this class follows the same getIsX pattern.
     */
    public void setIsDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public boolean getIsDeleted() {
        return isDeleted;
    }


    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }

    public boolean getIsShow() {
        return isShow;
    }


    public void setGmtCreated(long gmtCreated) {
        this.gmtCreated = gmtCreated;
    }

    public long getGmtCreated() {
        return gmtCreated;
    }


    public void setGmtCreatedStr(String gmtCreatedStr) {
        this.gmtCreatedStr = gmtCreatedStr;
    }

    public String getGmtCreatedStr() {
        return gmtCreatedStr;
    }


    public void setGmtModified(long gmtModified) {
        this.gmtModified = gmtModified;
    }

    public long getGmtModified() {
        return gmtModified;
    }


    public void setGmtModifiedStr(String gmtModifiedStr) {
        this.gmtModifiedStr = gmtModifiedStr;
    }

    public String getGmtModifiedStr() {
        return gmtModifiedStr;
    }


    public void setGmtApprove(long gmtApprove) {
        this.gmtApprove = gmtApprove;
    }

    public long getGmtApprove() {
        return gmtApprove;
    }


    public void setGmtApproveStr(String gmtApproveStr) {
        this.gmtApproveStr = gmtApproveStr;
    }

    public String getGmtApproveStr() {
        return gmtApproveStr;
    }


    public void setCharmValue(int charmValue) {
        this.charmValue = charmValue;
    }

    public int getCharmValue() {
        return charmValue;
    }


    public void setRecommendTimes(int recommendTimes) {
        this.recommendTimes = recommendTimes;
    }

    public int getRecommendTimes() {
        return recommendTimes;
    }


    public void setAttachjson(String attachjson) {
        this.attachjson = attachjson;
    }

    public String getAttachjson() {
        return attachjson;
    }


    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }

    public String getBusinessCode() {
        return businessCode;
    }


    public void setIsBusiness(String isBusiness) {
        this.isBusiness = isBusiness;
    }

    public String getIsBusiness() {
        return isBusiness;
    }


    /**
     * Stores the caller's list itself, not a copy, so later changes to that list are visible
     * through getSingleUrl and the reverse; the other list setters behave the same.
     */
    public void setSingleUrl(List<String> singleUrl) {
        this.singleUrl = singleUrl;
    }

    public List<String> getSingleUrl() {
        return singleUrl;
    }


    public void setSingleUrlInfos(List<SingleUrlInfos> singleUrlInfos) {
        this.singleUrlInfos = singleUrlInfos;
    }

    public List<SingleUrlInfos> getSingleUrlInfos() {
        return singleUrlInfos;
    }


    public void setSingleUrlSource(List<String> singleUrlSource) {
        this.singleUrlSource = singleUrlSource;
    }

    public List<String> getSingleUrlSource() {
        return singleUrlSource;
    }


    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getCommentNum() {
        return commentNum;
    }


    public void setAttentionNum(int attentionNum) {
        this.attentionNum = attentionNum;
    }

    public int getAttentionNum() {
        return attentionNum;
    }


    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }


    public void setIsApproved(boolean isApproved) {
        this.isApproved = isApproved;
    }

    public boolean getIsApproved() {
        return isApproved;
    }


    public void setIsAttention(boolean isAttention) {
        this.isAttention = isAttention;
    }

    public boolean getIsAttention() {
        return isAttention;
    }


    public void setIsSelf(boolean isSelf) {
        this.isSelf = isSelf;
    }

    public boolean getIsSelf() {
        return isSelf;
    }


    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }


    public void setModifier(String modifier) {
        this.modifier = modifier;
    }

    public String getModifier() {
        return modifier;
    }

    /**
     * Non-static inner class of Data, so an instance needs an enclosing Data, which itself needs
     * an enclosing envelope: envelope.new Data(), then data.new SingleUrlInfos(). Serializing an
     * entry also writes that Data and its envelope.
     */
    public class SingleUrlInfos implements Serializable {
        /**
         * Width and height are Strings, so numeric use has to parse them and handle null or
         * non-numeric text; for example, "720" becomes 720 only after Integer.parseInt.
         */
        private String imageWidth;

        public void setImageWidth(String imageWidth) {
            this.imageWidth = imageWidth;
        }

        public String getImageWidth() {
            return imageWidth;
        }


        private String url;

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }


        private String imageHeight;

        public void setImageHeight(String imageHeight) {
            this.imageHeight = imageHeight;
        }

        public String getImageHeight() {
            return imageHeight;
        }

    }
}
}
