/*
 * Holds one refund application: the order number, up to three image references, the amount as
 * text, a reason and an int type. It is Serializable with a fixed serialVersionUID, so the whole
 * object can pass between screens.
 */
package com.evdelix.app.bean;

import java.io.Serializable;

/** A refund application, handed to ApplyRefundActivity as extra "refundDetailBean". */
public class RefundDetailBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String orderNo;
    /**
     * Three fixed slots rather than a list, so an unused slot is simply null.
     */
    private String img1;
    private String img2;
    private String img3;
    private String totalAmount;
    private String reason;
    /**
     * Starts at 0 unless set, since an int field defaults to 0; this class does not define which
     * values it takes.
     */
    private int type;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getImg1() {
        return img1;
    }

    public void setImg1(String img1) {
        this.img1 = img1;
    }

    public String getImg2() {
        return img2;
    }

    public void setImg2(String img2) {
        this.img2 = img2;
    }

    public String getImg3() {
        return img3;
    }

    public void setImg3(String img3) {
        this.img3 = img3;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
