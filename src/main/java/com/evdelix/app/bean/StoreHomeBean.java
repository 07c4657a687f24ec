/*
 * Describes one goods entry for a store home listing as text fields, each with a getter and
 * setter, and has no behaviour beyond that. The fields carry no access modifier, so code in the
 * same package can read or assign them directly, bypassing the accessors. Every value is a String,
 * including the two supply-price bounds, the quantities and the platform price. Any arithmetic or
 * comparison therefore needs parsing and a null check first.
 */
package com.evdelix.app.bean;

public class StoreHomeBean {
    /**
     * No constructor sets these fields, so each starts null until a setter or same-package code
     * assigns it.
     */
    String imgUrl;
    String sourceType;
    String seller;

    String saleQuantity;
    /**
     * Text quantities; nothing here keeps saleQuantity within mostQuantity.
     */
    String mostQuantity;

    String areaAdress;
    String gmtModified;
    String goodsBizId;
    String categoryBizId;
    String gmtCreatedStr;
    String modifier;
    String type;
    String categoryName;
    /**
     * Separate from type; both are plain text, and neither is checked against the other.
     */
    String goodsSubType;
    /**
     * supplyPriceMix and supplyPriceMax are set independently, so no order between them is
     * enforced; check both before forming a range.
     */
    String supplyPriceMix;
    String feature;
    String bizId;
    String gmtModifiedStr;
    String goodsTitle;
    String supplyPriceMax;
    /**
     * Stored as text with no link to the supply prices, and no margin is computed here.
     */
    String platSalePrice;
    /**
     * commissionsStr and commisonIntroduce are separate texts, so setting one does not update the
     * other.
     */
    String commissionsStr;
    String commisonIntroduce;
    String sellerName;

    public String getSeller() {
        return seller;
    }

    public void setSeller(String seller) {
        this.seller = seller;
    }

    public String getSaleQuantity() {
        return saleQuantity;
    }

    public void setSaleQuantity(String saleQuantity) {
        this.saleQuantity = saleQuantity;
    }

    public String getMostQuantity() {
        return mostQuantity;
    }

    public void setMostQuantity(String mostQuantity) {
        this.mostQuantity = mostQuantity;
    }

    public String getAreaAdress() {
        return areaAdress;
    }

    public void setAreaAdress(String areaAdress) {
        this.areaAdress = areaAdress;
    }

    public String getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(String gmtModified) {
        this.gmtModified = gmtModified;
    }

    public String getGoodsBizId() {
        return goodsBizId;
    }

    public void setGoodsBizId(String goodsBizId) {
        this.goodsBizId = goodsBizId;
    }

    public String getCategoryBizId() {
        return categoryBizId;
    }

    public void setCategoryBizId(String categoryBizId) {
        this.categoryBizId = categoryBizId;
    }

    public String getGmtCreatedStr() {
        return gmtCreatedStr;
    }

    public void setGmtCreatedStr(String gmtCreatedStr) {
        this.gmtCreatedStr = gmtCreatedStr;
    }

    public String getModifier() {
        return modifier;
    }

    public void setModifier(String modifier) {
        this.modifier = modifier;
    }

    public String getSellerName() {
        return sellerName;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getGoodsSubType() {
        return goodsSubType;
    }

    public void setGoodsSubType(String goodsSubType) {
        this.goodsSubType = goodsSubType;
    }

    /**
     * Returns the stored text unchanged, including null; parse it before comparing it with
     * getSupplyPriceMax.
     */
    public String getSupplyPriceMix() {
        return supplyPriceMix;
    }

    public void setSupplyPriceMix(String supplyPriceMix) {
        this.supplyPriceMix = supplyPriceMix;
    }

    public String getFeature() {
        return feature;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    /**
     * sourceType is free text, and this class gives no meaning to its values.
     */
    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getBizId() {
        return bizId;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public String getGmtModifiedStr() {
        return gmtModifiedStr;
    }

    public void setGmtModifiedStr(String gmtModifiedStr) {
        this.gmtModifiedStr = gmtModifiedStr;
    }

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public void setGoodsTitle(String goodsTitle) {
        this.goodsTitle = goodsTitle;
    }

    public String getSupplyPriceMax() {
        return supplyPriceMax;
    }

    public void setSupplyPriceMax(String supplyPriceMax) {
        this.supplyPriceMax = supplyPriceMax;
    }

    /**
     * Returns the text exactly as set; formatting and currency handling are left to the caller.
     */
    public String getPlatSalePrice() {
        return platSalePrice;
    }

    public void setPlatSalePrice(String platSalePrice) {
        this.platSalePrice = platSalePrice;
    }

    public String getCommissionsStr() {
        return commissionsStr;
    }

    public void setCommissionsStr(String commissionsStr) {
        this.commissionsStr = commissionsStr;
    }

    public String getCommisonIntroduce() {
        return commisonIntroduce;
    }

    public void setCommisonIntroduce(String commisonIntroduce) {
        this.commisonIntroduce = commisonIntroduce;
    }
}
