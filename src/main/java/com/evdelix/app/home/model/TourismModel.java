/*
 * Represents one tourism product: bizId, a list of image URLs, the product name, end and travel
 * dates, price and clusterNumOnce. Every field except the image list is a string. fastjson reads
 * and writes them through the bean accessors.
 */
package com.evdelix.app.home.model;

import java.util.List;

/** Tourism product row (fastjson). */
public class TourismModel {

    private String bizId;
    private List<String> imgUrlList;
    private String productName;
    /**
     * The dates arrive as already formatted text, and this class does no date parsing.
     */
    private String endDateStr;
    private String travelDateStr;
    /**
     * price and clusterNumOnce are strings, so parse them before any arithmetic or comparison.
     */
    private String price;
    private String clusterNumOnce;

    public String getBizId() {
        return bizId;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public List<String> getImgUrlList() {
        return imgUrlList;
    }

    public void setImgUrlList(List<String> imgUrlList) {
        this.imgUrlList = imgUrlList;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getEndDateStr() {
        return endDateStr;
    }

    public void setEndDateStr(String endDateStr) {
        this.endDateStr = endDateStr;
    }

    public String getTravelDateStr() {
        return travelDateStr;
    }

    public void setTravelDateStr(String travelDateStr) {
        this.travelDateStr = travelDateStr;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getClusterNumOnce() {
        return clusterNumOnce;
    }

    public void setClusterNumOnce(String clusterNumOnce) {
        this.clusterNumOnce = clusterNumOnce;
    }
}
