/*
 * Carries one goods record from a search or store listing as mutable fields, with accessors and no
 * logic beyond get and set. Prices, ratios, quantities and dates are all Strings that callers must
 * parse, and no setter validates or normalises its input. Five getters are typed as Object,
 * although four of their fields are Strings. Two separate boolean fields both track deletion, so
 * callers must pick the accessor that matches the field they mean. The class also carries paging
 * values alongside the goods data.
 */
package com.evdelix.app.bean;

public class SearchNewBean {
    /**
     * Package-private like commisonIntroduce, so code in this package can read or write it without
     * going through the accessors.
     */
    String template;
    private String creator;
    private String modifier;
    private String gmtCreated;
    private String gmtCreatedStr;
    private String gmtModified;
    private String gmtModifiedStr;
    private String bizId;
    private String goodsBizId;
    private String goodsTitle;
    private String categoryBizId;
    private String categoryName;
    private String seller;
    private String auditSellerBizId;
    /**
     * Quantities are text, so comparing saleQuantity against totalQuantity or mostQuantity needs
     * parsing first; a field never set stays null.
     */
    private String totalQuantity;
    private String saleQuantity;
    /**
     * Read and written through isIsDeleted and setIsDeleted, and independent of the deleted field
     * below, so setting one leaves the other unchanged.
     */
    private boolean isDeleted;
    private String id;
    private String areaCode;
    private String creatorBiz;
    private String imgUrl;
    private String feature;
    private String sellerName;

    private String appUrl;

    private String goodsRatio;

    private String countyRatio;

    /**
     * Declared as String; setGoodsVO accepts only a String, while getGoodsVO hands the value back
     * as Object.
     */
    private String goodsVO;

    /**
     * The only field typed Object, so its accessors store and return any value, and callers must
     * check its runtime type before use.
     */
    private Object balancePrice;

    /**
     * Package-private, so same-package code can change it without calling setCommisonIntroduce.
     */
    String commisonIntroduce;
    private String isAddMyShop;
    private String areaAdress;

    private String supplyPrice;//供货价

    private String partnerRatio;
    private String platformRatio;//平台佣金分配比例
    private String startDateStr;//期限开始日期
    private String sellerImg;//商家图标

    /**
     * mostQuantity and buyQuantity are independent texts, and nothing here keeps one within the
     * other.
     */
    private String mostQuantity;
    private String buyQuantity;
    private String invalid;
    private boolean showStates;
    private String startDate;
    private String endDate;
    /**
     * startTimes and endTimes are separate from startDate and endDate; each pair is set on its
     * own, and none is checked against the others.
     */
    private String startTimes;
    private String endTimes;
    private String auditState;

    private String type;
    private String quantity;

    /**
     * Explicitly starts false; its accessors are isAdded and setAdded, without the doubled "is"
     * used for isIsDeleted.
     */
    private boolean isAdded = false;

    private String platSalePrice;
    private String commissionsStr;
    /**
     * Separate from isDeleted: the methods isDeleted() and setDeleted read and write this field,
     * not the isDeleted field.
     */
    private boolean deleted;
    private String isPublish;
    /**
     * The only int field, so it reads 0 when never set instead of null.
     */
    private int recommend;
    private boolean updateBanner;

    /**
     * Declared as String, but getSubType returns it as Object.
     */
    private String subType;

    private String lowPriceStr;

    /**
     * Paging values are text as well, so a caller building offsets from pageNo and pageSize has to
     * parse both.
     */
    private String pageNo;
    private String pageStart;
    private String pageSize;
    private String sbBizId;

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getModifier() {
        return modifier;
    }

    public void setModifier(String modifier) {
        this.modifier = modifier;
    }

    public String getGmtCreated() {
        return gmtCreated;
    }

    public void setGmtCreated(String gmtCreated) {
        this.gmtCreated = gmtCreated;
    }

    public String getGmtCreatedStr() {
        return gmtCreatedStr;
    }

    public void setGmtCreatedStr(String gmtCreatedStr) {
        this.gmtCreatedStr = gmtCreatedStr;
    }

    public String getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(String gmtModified) {
        this.gmtModified = gmtModified;
    }

    public String getGmtModifiedStr() {
        return gmtModifiedStr;
    }

    public void setGmtModifiedStr(String gmtModifiedStr) {
        this.gmtModifiedStr = gmtModifiedStr;
    }

    public String getBizId() {
        return bizId;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getGoodsBizId() {
        return goodsBizId;
    }

    public void setGoodsBizId(String goodsBizId) {
        this.goodsBizId = goodsBizId;
    }

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public void setGoodsTitle(String goodsTitle) {
        this.goodsTitle = goodsTitle;
    }

    public String getCategoryBizId() {
        return categoryBizId;
    }

    public void setCategoryBizId(String categoryBizId) {
        this.categoryBizId = categoryBizId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getSeller() {
        return seller;
    }

    public void setSeller(String seller) {
        this.seller = seller;
    }

    public String getSellerName() {
        return sellerName;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public String getAuditSellerBizId() {
        return auditSellerBizId;
    }

    public void setAuditSellerBizId(String auditSellerBizId) {
        this.auditSellerBizId = auditSellerBizId;
    }

    public String getTotalQuantity() {
        return totalQuantity;
    }

    public void setTotalQuantity(String totalQuantity) {
        this.totalQuantity = totalQuantity;
    }

    public String getSaleQuantity() {
        return saleQuantity;
    }

    public void setSaleQuantity(String saleQuantity) {
        this.saleQuantity = saleQuantity;
    }

    /**
     * Returns the isDeleted field; the field named deleted is reached through isDeleted() further
     * down.
     */
    public boolean isIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public boolean isShowStates() {
        return showStates;
    }

    public void setShowStates(boolean showStates) {
        this.showStates = showStates;
    }

    /**
     * Returns the String field widened to Object, so callers must cast it or call toString; guard
     * for null first, since toString on null throws.
     */
    public Object getGoodsVO() {
        return goodsVO;
    }

    /**
     * Widened to Object like getGoodsVO, while setEndTimes and getStartTimes use String.
     */
    public Object getEndTimes() {
        return endTimes;
    }

    /**
     * Widened to Object, although setCountyRatio takes a String and the similar getGoodsRatio
     * returns one.
     */
    public Object getCountyRatio() {
        return countyRatio;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getCreatorBiz() {
        return creatorBiz;
    }

    public void setCreatorBiz(String creatorBiz) {
        this.creatorBiz = creatorBiz;
    }

    /**
     * Returns the String field as Object; cast it back before using String methods.
     */
    public Object getSubType() {
        return subType;
    }

    public String getSupplyPrice() {
        return supplyPrice;
    }

    public void setSupplyPrice(String supplyPrice) {
        this.supplyPrice = supplyPrice;
    }

    public String getPlatSalePrice() {
        return platSalePrice;
    }

    public void setPlatSalePrice(String platSalePrice) {
        this.platSalePrice = platSalePrice;
    }

    /**
     * Returns whatever object was stored, unchanged, so its type depends on the caller of
     * setBalancePrice.
     */
    public Object getBalancePrice() {
        return balancePrice;
    }

    /**
     * Accepts any object, including null, with no conversion to text.
     */
    public void setBalancePrice(Object balancePrice) {
        this.balancePrice = balancePrice;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getFeature() {
        return feature;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public String getSellerImg() {
        return sellerImg;
    }

    public void setSellerImg(String sellerImg) {
        this.sellerImg = sellerImg;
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

    /**
     * This reads the deleted field, not isDeleted; use isIsDeleted to reach that one.
     */
    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public boolean isUpdateBanner() {
        return updateBanner;
    }

    public void setUpdateBanner(boolean updateBanner) {
        this.updateBanner = updateBanner;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public String getPageStart() {
        return pageStart;
    }

    public void setPageStart(String pageStart) {
        this.pageStart = pageStart;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSbBizId() {
        return sbBizId;
    }

    public void setSbBizId(String sbBizId) {
        this.sbBizId = sbBizId;
    }

    public String getMostQuantity() {
        return mostQuantity;
    }

    public void setMostQuantity(String mostQuantity) {
        this.mostQuantity = mostQuantity;
    }

    public String getBuyQuantity() {
        return buyQuantity;
    }

    public void setBuyQuantity(String buyQuantity) {
        this.buyQuantity = buyQuantity;
    }

    /**
     * Takes a String, so only text can be stored even though getGoodsVO returns Object.
     */
    public void setGoodsVO(String goodsVO) {
        this.goodsVO = goodsVO;
    }

    public String getGoodsRatio() {
        return goodsRatio;
    }

    public void setGoodsRatio(String goodsRatio) {
        this.goodsRatio = goodsRatio;
    }

    public String getStartTimes() {
        return startTimes;
    }

    public void setStartTimes(String startTimes) {
        this.startTimes = startTimes;
    }

    /**
     * Stores text that getEndTimes later returns typed as Object.
     */
    public void setEndTimes(String endTimes) {
        this.endTimes = endTimes;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public String getPartnerRatio() {
        return partnerRatio;
    }

    public void setPartnerRatio(String partnerRatio) {
        this.partnerRatio = partnerRatio;
    }

    public String getLowPriceStr() {
        return lowPriceStr;
    }

    public void setLowPriceStr(String lowPriceStr) {
        this.lowPriceStr = lowPriceStr;
    }

    /**
     * Stores text that getCountyRatio returns typed as Object.
     */
    public void setCountyRatio(String countyRatio) {
        this.countyRatio = countyRatio;
    }

    public String getPlatformRatio() {
        return platformRatio;
    }

    public void setPlatformRatio(String platformRatio) {
        this.platformRatio = platformRatio;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getStartDateStr() {
        return startDateStr;
    }

    public void setStartDateStr(String startDateStr) {
        this.startDateStr = startDateStr;
    }

    public String getInvalid() {
        return invalid;
    }

    public void setInvalid(String invalid) {
        this.invalid = invalid;
    }

    /**
     * Kept as text rather than boolean, so its accepted values depend on whoever sets it; compare
     * with equals, not ==.
     */
    public String getIsPublish() {
        return isPublish;
    }

    public void setIsPublish(String isPublish) {
        this.isPublish = isPublish;
    }

    /**
     * Takes a String, although getSubType hands it back as Object.
     */
    public void setSubType(String subType) {
        this.subType = subType;
    }

    public String getAuditState() {
        return auditState;
    }

    public void setAuditState(String auditState) {
        this.auditState = auditState;
    }

    /**
     * Returns 0 when never set, which cannot be told apart from an explicit 0.
     */
    public int getRecommend() {
        return recommend;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }

    public String getAreaAdress() {
        return areaAdress;
    }

    public void setAreaAdress(String areaAdress) {
        this.areaAdress = areaAdress;
    }

    public String getIsAddMyShop() {
        return isAddMyShop;
    }

    public void setIsAddMyShop(String isAddMyShop) {
        this.isAddMyShop = isAddMyShop;
    }

    public boolean isAdded() {
        return isAdded;
    }

    /**
     * The assignment needs no "this." because the parameter is named added while the field is
     * isAdded.
     */
    public void setAdded(boolean added) {
        isAdded = added;
    }

    /**
     * These accessors wrap a package-private field, which same-package code can still change
     * directly.
     */
    public String getTemplate() {
        return template;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

}
