/*
 * Holds one store listing entry as twenty private String fields, including quantities and supply
 * prices; the class declares no methods, so its fields can be reached only inside it or by
 * reflection.
 */
package com.evdelix.app.bean;

public class StoreListBean {

    private String bizId;
    private String goodsBizId;
    private String categoryBizId;
    private String categoryName;
    private String sellerName;
    private String imgUrl;
    private String saleQuantity;
    private String mostQuantity;
    private String supplyPriceMax;
    private String supplyPriceMix;
    private String areaAdress;
    private String feature;
    private String seller;
    private String type;
    private String goodsSubType;
    private String modifier;
    private String gmtCreatedStr;
    private String gmtModified;
    private String gmtModifiedStr;
    private String goodsTitle;
}
