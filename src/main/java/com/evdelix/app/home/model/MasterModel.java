/*
 * Holds one record as plain mutable JavaBean properties, with a getter and setter for each field
 * and no logic, validation or defaults beyond Java's own. Unset int and long fields read as 0 and
 * booleans as false, so a missing value looks the same as a real zero or false. Unset String,
 * Object and List fields read as null. Setters never update another field, so any two fields that
 * describe the same thing can disagree unless the caller sets both.
 */
package com.evdelix.app.home.model;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure. Adding, removing
 * or retyping a field changes that value, and instances serialized before the change will then
 * fail to deserialize.
 */
public class MasterModel implements Serializable {
	private int id;
	private String masterCode;
	private String userCode;
	private String realName;
	private int seniority;
	/**
	 * The boolean flags here are primitives, so they can never be null. A flag that was never set
	 * reads as false, the same as an explicit false.
	 */
	private boolean isProcess;
	private String serviceArea;
	private boolean isAttention;
	private boolean isSelf;
	private String skill;
	private String cardNum;
	private String workExp;
	private String publishCounty;
	private String linkPhone;
	private String masterId;
	private boolean isDeleted;
	private boolean isTop;
	private boolean isOnline;
	private int browserTimes;
	/**
	 * The long timestamps and their Str companions are separate fields. Nothing converts one into
	 * the other, so the two stay consistent only if callers set both.
	 */
	private long gmtCreated;
	private String gmtCreatedStr;
	private long gmtModified;
	private String gmtModifiedStr;
	/**
	 * isBusiness and showState are typed Object, so they hold whatever was assigned, including
	 * null. Readers must check the runtime type before casting.
	 */
	private Object isBusiness;
	private int attentionNum;
	private boolean isApproved;
	private String linkUrl;
	private String shareUrl;
	/**
	 * isMaster is an int, unlike the boolean is-prefixed fields, so it can hold any integer. Its
	 * accessors use the get prefix rather than is.
	 */
	private int isMaster;
	private Object showState;
	private List<String> skillList;
	private List<String> masterUrl;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getMasterCode() {
		return masterCode;
	}

	public void setMasterCode(String masterCode) {
		this.masterCode = masterCode;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public int getSeniority() {
		return seniority;
	}

	public void setSeniority(int seniority) {
		this.seniority = seniority;
	}

	/**
	 * Under JavaBeans naming, isIsProcess with setIsProcess exposes a property called isProcess.
	 * Renaming the getter to isProcess would rename the property to process for any tool that
	 * relies on introspection.
	 */
	public boolean isIsProcess() {
		return isProcess;
	}

	public void setIsProcess(boolean isProcess) {
		this.isProcess = isProcess;
	}

	public String getServiceArea() {
		return serviceArea;
	}

	public void setServiceArea(String serviceArea) {
		this.serviceArea = serviceArea;
	}

	public boolean isIsAttention() {
		return isAttention;
	}

	public void setIsAttention(boolean isAttention) {
		this.isAttention = isAttention;
	}

	public boolean isIsSelf() {
		return isSelf;
	}

	public void setIsSelf(boolean isSelf) {
		this.isSelf = isSelf;
	}

	public String getSkill() {
		return skill;
	}

	public void setSkill(String skill) {
		this.skill = skill;
	}

	public String getCardNum() {
		return cardNum;
	}

	public void setCardNum(String cardNum) {
		this.cardNum = cardNum;
	}

	public String getWorkExp() {
		return workExp;
	}

	public void setWorkExp(String workExp) {
		this.workExp = workExp;
	}

	public String getPublishCounty() {
		return publishCounty;
	}

	public void setPublishCounty(String publishCounty) {
		this.publishCounty = publishCounty;
	}

	public String getLinkPhone() {
		return linkPhone;
	}

	public void setLinkPhone(String linkPhone) {
		this.linkPhone = linkPhone;
	}

	public String getMasterId() {
		return masterId;
	}

	public void setMasterId(String masterId) {
		this.masterId = masterId;
	}

	public boolean isIsDeleted() {
		return isDeleted;
	}

	public void setIsDeleted(boolean isDeleted) {
		this.isDeleted = isDeleted;
	}

	public boolean isIsTop() {
		return isTop;
	}

	public void setIsTop(boolean isTop) {
		this.isTop = isTop;
	}

	public boolean isIsOnline() {
		return isOnline;
	}

	public void setIsOnline(boolean isOnline) {
		this.isOnline = isOnline;
	}

	public int getBrowserTimes() {
		return browserTimes;
	}

	public void setBrowserTimes(int browserTimes) {
		this.browserTimes = browserTimes;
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

	public Object getIsBusiness() {
		return isBusiness;
	}

	public void setIsBusiness(Object isBusiness) {
		this.isBusiness = isBusiness;
	}

	public int getAttentionNum() {
		return attentionNum;
	}

	public void setAttentionNum(int attentionNum) {
		this.attentionNum = attentionNum;
	}

	public boolean isIsApproved() {
		return isApproved;
	}

	public void setIsApproved(boolean isApproved) {
		this.isApproved = isApproved;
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

	public int getIsMaster() {
		return isMaster;
	}

	public void setIsMaster(int isMaster) {
		this.isMaster = isMaster;
	}

	public Object getShowState() {
		return showState;
	}

	public void setShowState(Object showState) {
		this.showState = showState;
	}

	/**
	 * The stored list is returned directly, not copied. Changes made through the returned list
	 * change this object.
	 */
	public List<String> getSkillList() {
		return skillList;
	}

	public void setSkillList(List<String> skillList) {
		this.skillList = skillList;
	}

	public List<String> getMasterUrl() {
		return masterUrl;
	}

	/**
	 * Only the reference is kept, so the caller and this object share the same list. Passing null
	 * leaves getMasterUrl returning null.
	 */
	public void setMasterUrl(List<String> masterUrl) {
		this.masterUrl = masterUrl;
	}
}
