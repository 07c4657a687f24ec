/*
 * Holds one record with a name, phone, goods title, type, review state, reason, commission-arrival
 * state, id and creation-time text, each a String behind a plain getter and setter. Nothing is
 * validated or derived. Status fields such as isReview and commissionArrival are text, so callers
 * compare them by value with equals and must allow for null when a field was never set.
 */
package com.evdelix.app.bean;

public class ServiceManagerBean {

    private String name;
    private String phone;
    private String goodsTitle;
    private String type;
    /**
     * Kept as text rather than boolean, and its accepted values are not fixed in this class.
     */
    private String isReview;
    private String reason;
    private String commissionArrival;
    private String id;
    private String gmtCreatedStr;
    public String getGmtCreatedStr() {
        return gmtCreatedStr;
    }

    public void setGmtCreatedStr(String gmtCreatedStr) {
        this.gmtCreatedStr = gmtCreatedStr;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public void setGoodsTitle(String goodsTitle) {
        this.goodsTitle = goodsTitle;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIsReview() {
        return isReview;
    }

    public void setIsReview(String isReview) {
        this.isReview = isReview;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getCommissionArrival() {
        return commissionArrival;
    }

    public void setCommissionArrival(String commissionArrival) {
        this.commissionArrival = commissionArrival;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
