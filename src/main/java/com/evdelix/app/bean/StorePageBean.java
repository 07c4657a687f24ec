/*
 * Maps the shop home page reply: photo, name, address, the user and partner ids, the amount and
 * four order counters, all as text.
 */
package com.evdelix.app.bean;

/** Shop home page data (Gson). */
public class StorePageBean {

    private String photo;
    private String shopName;
    private String address;
    private String userId;
    /**
     * The amount and the counters below are strings: they can be shown as sent, but must be parsed
     * before any sum or comparison, and a missing key yields null.
     */
    private String amount;
    private String pendingPaymentCount;
    private String pendingDeliveredCount;
    private String deliveredCount;
    private String afterSaleCount;
    private String partnerId;

    public String getPhoto() {
        return photo;
    }

    public String getShopName() {
        return shopName;
    }

    public String getAddress() {
        return address;
    }

    public String getUserId() {
        return userId;
    }

    public String getAmount() {
        return amount;
    }

    public String getPendingPaymentCount() {
        return pendingPaymentCount;
    }

    public String getPendingDeliveredCount() {
        return pendingDeliveredCount;
    }

    public String getDeliveredCount() {
        return deliveredCount;
    }

    public String getAfterSaleCount() {
        return afterSaleCount;
    }

    public String getPartnerId() {
        return partnerId;
    }
}
