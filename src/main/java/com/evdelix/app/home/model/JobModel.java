/*
 * A job posting record holding ids, texts, counts, flags and time values. Its accessors pass
 * values through unchanged, so, unlike Data, a null string stays null when read back. Several
 * fields are typed Object, and their getters return whatever was stored, so callers must check the
 * runtime type before casting. The isTop flag has two accessor pairs over one field. The
 * timestamps gmtCreated and gmtModified are longs, while their text companions are typed Object
 * and String.
 */
package com.evdelix.app.home.model;

import java.io.Serializable;

public class JobModel implements Serializable {

    private int id;
    private String recruitCode;
    private int recruitType;
    private String userCode;
    private String userName;
    /**
     * Typed Object, as are industryOneName, introFee, effectTimeStr, gmtCreatedStr, isSelf,
     * isAttention, talentList, attentionNum and applyNum. Casting any of them to String or Integer
     * throws ClassCastException if some other type was stored.
     */
    private Object userUrl;
    private String recruitTitle;
    private String recruitText;
    private int needNum;
    /**
     * needSex and needSexStr are set independently, and no code here derives one from the other,
     * so changing one leaves the other as it was.
     */
    private int needSex;
    private String needSexStr;
    private String industryOne;
    private Object industryOneName;
    private String industryTwo;
    private Object industryTwoName;
    private String workAddress;
    private int accountWay;
    /**
     * Held as an int, so a fractional amount must be scaled or truncated before it is set; the
     * value reads 0 when unset.
     */
    private int accountMoney;
    private String linkMan;
    private String linkPhone;
    private int isSpecial;
    private Object introFee;
    private int recruitNum;
    private String publishCounty;
    private String publishCountyName;
    /**
     * One field behind two accessor pairs: isIsTop/setIsTop and isTop/setTop.
     */
    private boolean isTop;
    private int browserTimes;
    private int status;
    private int effectTime;
    private Object effectTimeStr;
    /**
     * A long that reads 0 when unset. gmtCreatedStr is a separate Object field and is not derived
     * from this value.
     */
    private long gmtCreated;
    private Object gmtCreatedStr;
    private Object isSelf;
    private Object isAttention;
    private Object talentList;
    private String linkUrl;
    private String shareUrl;
    /**
     * Held as a String here, while Data keeps a field of the same name as a boolean, so values
     * cannot be moved between the two models without conversion.
     */
    private String showStates;
    private Object attentionNum;  // 关注人数
    private String modifier;
    private long gmtModified;
    /**
     * Typed String, while gmtCreatedStr is typed Object, so the two text time fields need
     * different handling by callers.
     */
    private String gmtModifiedStr;
    private Object applyNum;//发布人数
    private int isMaster;

    public int getIsMaster() {
        return isMaster;
    }

    public void setIsMaster(int isMaster) {
        this.isMaster = isMaster;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns null when unset; this class does no null-to-empty mapping.
     */
    public String getRecruitCode() {
        return recruitCode;
    }

    public void setRecruitCode(String recruitCode) {
        this.recruitCode = recruitCode;
    }

    public int getRecruitType() {
        return recruitType;
    }

    public void setRecruitType(int recruitType) {
        this.recruitType = recruitType;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Object getUserUrl() {
        return userUrl;
    }

    public void setUserUrl(Object userUrl) {
        this.userUrl = userUrl;
    }

    public String getRecruitTitle() {
        return recruitTitle;
    }

    public void setRecruitTitle(String recruitTitle) {
        this.recruitTitle = recruitTitle;
    }

    public String getRecruitText() {
        return recruitText;
    }

    public void setRecruitText(String recruitText) {
        this.recruitText = recruitText;
    }

    public int getNeedNum() {
        return needNum;
    }

    public void setNeedNum(int needNum) {
        this.needNum = needNum;
    }

    public int getNeedSex() {
        return needSex;
    }

    public void setNeedSex(int needSex) {
        this.needSex = needSex;
    }

    public String getNeedSexStr() {
        return needSexStr;
    }

    public void setNeedSexStr(String needSexStr) {
        this.needSexStr = needSexStr;
    }

    public String getIndustryOne() {
        return industryOne;
    }

    public void setIndustryOne(String industryOne) {
        this.industryOne = industryOne;
    }

    public Object getIndustryOneName() {
        return industryOneName;
    }

    public void setIndustryOneName(Object industryOneName) {
        this.industryOneName = industryOneName;
    }

    public String getIndustryTwo() {
        return industryTwo;
    }

    public void setIndustryTwo(String industryTwo) {
        this.industryTwo = industryTwo;
    }

    public Object getIndustryTwoName() {
        return industryTwoName;
    }

    public void setIndustryTwoName(Object industryTwoName) {
        this.industryTwoName = industryTwoName;
    }

    public String getWorkAddress() {
        return workAddress;
    }

    public void setWorkAddress(String workAddress) {
        this.workAddress = workAddress;
    }


    public int getAccountWay() {
        return accountWay;
    }

    public void setAccountWay(int accountWay) {
        this.accountWay = accountWay;
    }

    public int getAccountMoney() {
        return accountMoney;
    }

    public void setAccountMoney(int accountMoney) {
        this.accountMoney = accountMoney;
    }

    public String getLinkMan() {
        return linkMan;
    }

    public void setLinkMan(String linkMan) {
        this.linkMan = linkMan;
    }

    public String getLinkPhone() {
        return linkPhone;
    }

    public void setLinkPhone(String linkPhone) {
        this.linkPhone = linkPhone;
    }

    public int getIsSpecial() {
        return isSpecial;
    }

    public void setIsSpecial(int isSpecial) {
        this.isSpecial = isSpecial;
    }

    public Object getIntroFee() {
        return introFee;
    }

    public void setIntroFee(Object introFee) {
        this.introFee = introFee;
    }

    public int getRecruitNum() {
        return recruitNum;
    }

    public void setRecruitNum(int recruitNum) {
        this.recruitNum = recruitNum;
    }

    public String getPublishCounty() {
        return publishCounty;
    }

    public void setPublishCounty(String publishCounty) {
        this.publishCounty = publishCounty;
    }

    public String getPublishCountyName() {
        return publishCountyName;
    }

    public void setPublishCountyName(String publishCountyName) {
        this.publishCountyName = publishCountyName;
    }

    /**
     * Uses the same isTop field as isTop()/setTop() further down, so a write through either pair
     * is seen by both.
     */
    public boolean isIsTop() {
        return isTop;
    }

    public void setIsTop(boolean isTop) {
        this.isTop = isTop;
    }

    public int getBrowserTimes() {
        return browserTimes;
    }

    public void setBrowserTimes(int browserTimes) {
        this.browserTimes = browserTimes;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }


    public int getEffectTime() {
        return effectTime;
    }

    public void setEffectTime(int effectTime) {
        this.effectTime = effectTime;
    }

    public Object getEffectTimeStr() {
        return effectTimeStr;
    }

    public void setEffectTimeStr(Object effectTimeStr) {
        this.effectTimeStr = effectTimeStr;
    }

    public long getGmtCreated() {
        return gmtCreated;
    }

    public void setGmtCreated(long gmtCreated) {
        this.gmtCreated = gmtCreated;
    }

    /**
     * Returns an Object, so displaying it needs a type check or String.valueOf, and
     * String.valueOf(null) yields "null".
     */
    public Object getGmtCreatedStr() {
        return gmtCreatedStr;
    }

    public void setGmtCreatedStr(Object gmtCreatedStr) {
        this.gmtCreatedStr = gmtCreatedStr;
    }

    public Object getAttentionNum() {
        return attentionNum;
    }

    public void setAttentionNum(Object attentionNum) {
        this.attentionNum = attentionNum;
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

    public Object getTalentList() {
        return talentList;
    }

    public void setTalentList(Object talentList) {
        this.talentList = talentList;
    }

    /**
     * Returns the stored Object unchanged; a count stored as a number still needs a cast before
     * arithmetic.
     */
    public Object getApplyNum() {
        return applyNum;
    }

    public void setApplyNum(Object applyNum) {
        this.applyNum = applyNum;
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

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    /**
     * Second getter over the same isTop field as isIsTop(); the two always return the same value.
     */
    public boolean isTop() {
        return isTop;
    }

    public void setTop(boolean top) {
        isTop = top;
    }

    public String getShowStates() {
        return showStates;
    }

    public void setShowStates(String showStates) {
        this.showStates = showStates;
    }

    public String getModifier() {
        return modifier;
    }

    public void setModifier(String modifier) {
        this.modifier = modifier;
    }
}
