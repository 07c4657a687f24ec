/*
 * Represents one goods-for-sale row: title, modified-time text, market price text, a list of image
 * URLs and a skip URL. fastjson can fill it through the setters, and Gson can fill the fields
 * directly.
 */
package com.evdelix.app.home.model;

import java.util.List;

/** Goods-for-sale row (Gson and fastjson). */
public class SaleModel {

    private String goodsTitle;
    private String gmtModifiedStr;
    /**
     * The price stays a string, so it is shown as sent and must be parsed before any comparison or
     * arithmetic.
     */
    private String marketPrice;
    /**
     * May be null or empty when a row has no images.
     */
    private List<String> imgUrls;
    private String skipUrl;

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public void setGoodsTitle(String goodsTitle) {
        this.goodsTitle = goodsTitle;
    }

    public String getGmtModifiedStr() {
        return gmtModifiedStr;
    }

    public void setGmtModifiedStr(String gmtModifiedStr) {
        this.gmtModifiedStr = gmtModifiedStr;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public List<String> getImgUrls() {
        return imgUrls;
    }

    public void setImgUrls(List<String> imgUrls) {
        this.imgUrls = imgUrls;
    }

    public String getSkipUrl() {
        return skipUrl;
    }

    public void setSkipUrl(String skipUrl) {
        this.skipUrl = skipUrl;
    }
}
