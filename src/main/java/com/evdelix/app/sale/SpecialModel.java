/*
 * Data holder for one goods entry of a special topic: an id, a low-price text and a nested goods
 * object. The goods object in turn holds a sub type, a market-price text and a list of
 * attachments, each carrying one compressed image address.
 */
package com.evdelix.app.sale;

import java.util.List;

/** A goods of a special topic (fastjson). */
public class SpecialModel {

    private String bizId;
    private GoodsVOBean goodsVO;
    /**
     * Prices are kept as strings, so they are used as given, with no numeric parsing here.
     */
    private String lowPriceStr;

    public String getBizId() {
        return bizId;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public GoodsVOBean getGoodsVO() {
        return goodsVO;
    }

    public void setGoodsVO(GoodsVOBean goodsVO) {
        this.goodsVO = goodsVO;
    }

    public String getLowPriceStr() {
        return lowPriceStr;
    }

    public void setLowPriceStr(String lowPriceStr) {
        this.lowPriceStr = lowPriceStr;
    }

    public static class GoodsVOBean {

        private String subType;
        /**
         * Null until set, so a caller reading the first attachment has to check for both null and
         * an empty list.
         */
        private List<AttachmentsBean> attachments;
        private String marketPriceStr;

        public String getSubType() {
            return subType;
        }

        public void setSubType(String subType) {
            this.subType = subType;
        }

        public List<AttachmentsBean> getAttachments() {
            return attachments;
        }

        public void setAttachments(List<AttachmentsBean> attachments) {
            this.attachments = attachments;
        }

        public String getMarketPriceStr() {
            return marketPriceStr;
        }

        public void setMarketPriceStr(String marketPriceStr) {
            this.marketPriceStr = marketPriceStr;
        }

        /**
         * One attachment entry; only its compressed image address is mapped.
         */
        public static class AttachmentsBean {

            private String attachmentCompressUrl;

            public String getAttachmentCompressUrl() {
                return attachmentCompressUrl;
            }

            public void setAttachmentCompressUrl(String attachmentCompressUrl) {
                this.attachmentCompressUrl = attachmentCompressUrl;
            }
        }
    }
}
