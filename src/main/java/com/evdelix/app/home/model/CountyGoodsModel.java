/*
 * Holds one goods record: a title, prices as preformatted strings, a bought count, an owning id
 * and a list of attachment entries that each carry one image address. Getters and setters pass
 * values through unchanged, so a null that is stored reaches the caller as null.
 */
package com.evdelix.app.home.model;

import java.io.Serializable;
import java.util.List;

public class CountyGoodsModel implements Serializable{

    private String title;
    private String marketPriceStr;
    private String tradePriceStr;
    /**
     * Integer rather than int, so a missing value stays null, and unboxing it into an int throws
     * NullPointerException.
     */
    private Integer buyQuantity;
    private String countyBizId;
    /**
     * May be null when never set; callers iterating it need a null check first.
     */
    private List<AttachmentModel> attachments;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMarketPriceStr() {
        return marketPriceStr;
    }

    public void setMarketPriceStr(String marketPriceStr) {
        this.marketPriceStr = marketPriceStr;
    }

    public String getTradePriceStr() {
        return tradePriceStr;
    }

    public void setTradePriceStr(String tradePriceStr) {
        this.tradePriceStr = tradePriceStr;
    }

    public Integer getBuyQuantity() {
        return buyQuantity;
    }

    public void setBuyQuantity(Integer buyQuantity) {
        this.buyQuantity = buyQuantity;
    }

    public String getCountyBizId() {
        return countyBizId;
    }

    public void setCountyBizId(String countyBizId) {
        this.countyBizId = countyBizId;
    }

    public List<AttachmentModel> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<AttachmentModel> attachments) {
        this.attachments = attachments;
    }

    /**
     * Non-static inner class, so each instance keeps a reference to an enclosing CountyGoodsModel,
     * and code outside this class must create it as outer.new AttachmentModel().
     */
    public class AttachmentModel {
        private String attachmentCompressUrl;

        public String getAttachmentCompressUrl() {
            return attachmentCompressUrl;
        }

        public void setAttachmentCompressUrl(String attachmentCompressUrl) {
            this.attachmentCompressUrl = attachmentCompressUrl;
        }
    }

}
