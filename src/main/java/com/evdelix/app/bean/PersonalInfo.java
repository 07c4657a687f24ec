/*
 * Maps the personal centre reply: shop name and photo, money amounts, the partner count and four
 * order counters.
 */
package com.evdelix.app.bean;

/** Personal centre figures (Gson). */
public class PersonalInfo {

    private String shopName;
    private String photo;
    private String amount;
    private String paymentAmount;
    private String partnerQuantity;
    /**
     * The order counters are text, so a badge can show them as sent. Deciding whether a count is
     * zero needs a parse, and null means the key was missing.
     */
    private String pendingPaymentCount;
    private String deliveredCount;
    private String pendingDeliveredCount;
    private String afterSaleCount;

    public String getShopName() {
        return shopName;
    }

    public String getPhoto() {
        return photo;
    }

    public String getAmount() {
        return amount;
    }

    public String getPaymentAmount() {
        return paymentAmount;
    }

    public String getPartnerQuantity() {
        return partnerQuantity;
    }

    public String getPendingPaymentCount() {
        return pendingPaymentCount;
    }

    public String getDeliveredCount() {
        return deliveredCount;
    }

    public String getPendingDeliveredCount() {
        return pendingDeliveredCount;
    }

    public String getAfterSaleCount() {
        return afterSaleCount;
    }
}
