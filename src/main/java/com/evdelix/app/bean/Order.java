/*
 * Holds one order's fields as the order endpoints send them: numbers, times and statuses all stay
 * text, except groupStatus (an int) and refundable (a boolean). Every field has a getter and a
 * setter, so the object can be filled by a JSON binder and also built or altered by hand. Being
 * Serializable, a whole order can travel inside an Intent, and every field type here (String,
 * String array, int, boolean) is itself serializable, which keeps that possible.
 */
package com.evdelix.app.bean;

import java.io.Serializable;

/** An order as the order endpoints return it (fastjson); passed between screens as extra "order". */
public class Order implements Serializable {
    /**
     * Kept fixed so the serialization version check passes across compatible edits; changing it
     * makes instances written with the old value unreadable.
     */
    private static final long serialVersionUID = 1L;

    private String orderNo;
    private String buyOrShare;
    private String dName;
    private String dPhone;
    private String destinationAddr;
    /**
     * Three separate status texts are kept (orderStatus, returnStatus and status), and none is
     * derived from another in this class.
     */
    private String orderStatus;
    /**
     * Time limits arrive as text, so any countdown or comparison must parse them first.
     */
    private String limitBuyTime;
    private String returnStatus;
    private String partnerOrder;
    private String limitTakeDeliveryTime;
    private String imgUrl;
    private String title;
    private String standard;
    /**
     * Money values are strings, so an amount like "12.50" keeps its exact text; arithmetic needs a
     * parse, and a missing value is null rather than 0.
     */
    private String buyerPayAmount;
    private String totalAmount;
    private String waitCommission;
    private String status;
    private String expressFee;
    private String gmtCreated;
    private String payTime;
    private String payType;
    private String tradeNo;
    private String groupOrdersId;
    /**
     * Null when the reply has no such key, and an empty array and null are different cases for
     * callers.
     */
    private String[] buyerHeaderPics;
    /**
     * Defaults to 0 when absent, as any int field does.
     */
    private int groupStatus;
    /**
     * Defaults to false when absent.
     */
    private boolean refundable;
    private String expressInfo;
    private String expressNo;
    private String buyerName;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getBuyOrShare() {
        return buyOrShare;
    }

    public void setBuyOrShare(String buyOrShare) {
        this.buyOrShare = buyOrShare;
    }

    public String getdName() {
        return dName;
    }

    public void setdName(String dName) {
        this.dName = dName;
    }

    public String getdPhone() {
        return dPhone;
    }

    public void setdPhone(String dPhone) {
        this.dPhone = dPhone;
    }

    public String getDestinationAddr() {
        return destinationAddr;
    }

    public void setDestinationAddr(String destinationAddr) {
        this.destinationAddr = destinationAddr;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getLimitBuyTime() {
        return limitBuyTime;
    }

    public void setLimitBuyTime(String limitBuyTime) {
        this.limitBuyTime = limitBuyTime;
    }

    public String getReturnStatus() {
        return returnStatus;
    }

    public void setReturnStatus(String returnStatus) {
        this.returnStatus = returnStatus;
    }

    public String getPartnerOrder() {
        return partnerOrder;
    }

    public void setPartnerOrder(String partnerOrder) {
        this.partnerOrder = partnerOrder;
    }

    public String getLimitTakeDeliveryTime() {
        return limitTakeDeliveryTime;
    }

    public void setLimitTakeDeliveryTime(String limitTakeDeliveryTime) {
        this.limitTakeDeliveryTime = limitTakeDeliveryTime;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public String getBuyerPayAmount() {
        return buyerPayAmount;
    }

    public void setBuyerPayAmount(String buyerPayAmount) {
        this.buyerPayAmount = buyerPayAmount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getWaitCommission() {
        return waitCommission;
    }

    public void setWaitCommission(String waitCommission) {
        this.waitCommission = waitCommission;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getExpressFee() {
        return expressFee;
    }

    public void setExpressFee(String expressFee) {
        this.expressFee = expressFee;
    }

    public String getGmtCreated() {
        return gmtCreated;
    }

    public void setGmtCreated(String gmtCreated) {
        this.gmtCreated = gmtCreated;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public String getGroupOrdersId() {
        return groupOrdersId;
    }

    public void setGroupOrdersId(String groupOrdersId) {
        this.groupOrdersId = groupOrdersId;
    }

    /**
     * Returns the stored array itself, not a copy, so a caller's change to an element changes this
     * order too.
     */
    public String[] getBuyerHeaderPics() {
        return buyerHeaderPics;
    }

    /**
     * Stores the given array reference, so later changes the caller makes to that array show
     * through here.
     */
    public void setBuyerHeaderPics(String[] buyerHeaderPics) {
        this.buyerHeaderPics = buyerHeaderPics;
    }

    public int getGroupStatus() {
        return groupStatus;
    }

    public void setGroupStatus(int groupStatus) {
        this.groupStatus = groupStatus;
    }

    public boolean isRefundable() {
        return refundable;
    }

    public void setRefundable(boolean refundable) {
        this.refundable = refundable;
    }

    public String getExpressInfo() {
        return expressInfo;
    }

    public void setExpressInfo(String expressInfo) {
        this.expressInfo = expressInfo;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public void setExpressNo(String expressNo) {
        this.expressNo = expressNo;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }
}
