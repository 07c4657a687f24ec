/*
 * A large bean of goods and listing fields, mostly strings, with ints, booleans and a long for
 * counts, states and flags. Each String getter, including those in GroupActivityVO, turns a null
 * field into an empty string, while setters store whatever they are given, so a caller reading a
 * value back cannot tell an unset value from an empty one. Primitive fields start at 0 or false.
 * The only field typed as another class, groupActivityVO, is returned as stored. Several fields
 * are declared after the accessors that use them, and the template field is reached through two
 * accessor pairs.
 */
package com.evdelix.app.home.model;

/*
    首页   轮播图返回实体类
 */
public class Data {

    private int id;
    private String bizId;
    private String gmtCreated;
    private String gmtCreatedStr;
    private String gmtModified;
    private String gmtModifiedStr;
    private String creator;
    private String modifier;
    private int type;
    /**
     * The paging values are kept as strings, and their getters give "" when unset, so code that
     * parses them as numbers must handle the empty case; for example, Integer.parseInt("") throws
     * NumberFormatException.
     */
    private String pageNo;
    private String pageStart;
    private String pageSize;
    private String goodsBizId;
    private String goodsTitle;
    private boolean group;
    private String goodsRatio;
    private String seller;
    private int auditState;
    private boolean deleted;
    private String categoryBizId;
    private String categoryName;
    private String sbBizId;
    private String sellerName;
    /**
     * Reached through both getTemplate/setTemplate and getGoodsTemplate/setGoodsTemplate. Both
     * pairs share this one field, so a write through either pair is seen by both, and both read
     * null as "".
     */
    private String template;
    private boolean isDeleted;
    private boolean updateBanner;//编辑时，有新本地图片会置为true
    private boolean showStates;
    private String startDate;
    private String endDate;
    private int isPublish;//是否发布到所有商城(0 否（默认） 1是)
    /**
     * A long rather than an int, so counts above Integer.MAX_VALUE fit; it reads 0 until set.
     */
    private long totalQuantity;
    private String areaCode;
    private String creatorBiz;//创建者来源(2:合伙人  3:官方)
    private String partnerRatio;
    private String sourceType;//(创建者来源)0掌柜，其他平台
    private String commisonIntroduce;
    private String commissionsStr;
    private String subType;
    private String lowPriceStr;
    private String countyRatio;
    private String platformRatio;
    /**
     * Unlike the int counts, this is a string, so getQuantity gives "" rather than 0 when no value
     * was set.
     */
    private String quantity;
    private String auditSellerBizId;
    private String imgUrl;
    private int recommend;
    private String appUrl;
    private String areaAdress;
    private int isAddMyShop;
    private String feature;
    private String sellerImg;
    private String invalid;


    /**
     * Returns the stored creator, or "" when it is null. Every String getter below follows the
     * same pattern, so setCreator(null) followed by getCreator() yields "".
     */
    public String getCreator() {
        return creator == null ? "" : creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getModifier() {
        return modifier == null ? "" : modifier;
    }

    public void setModifier(String modifier) {
        this.modifier = modifier;
    }

    public String getGmtCreated() {
        return gmtCreated == null ? "" : gmtCreated;
    }

    public void setGmtCreated(String gmtCreated) {
        this.gmtCreated = gmtCreated;
    }

    public String getGmtCreatedStr() {
        return gmtCreatedStr == null ? "" : gmtCreatedStr;
    }

    public void setGmtCreatedStr(String gmtCreatedStr) {
        this.gmtCreatedStr = gmtCreatedStr;
    }

    public String getGmtModified() {
        return gmtModified == null ? "" : gmtModified;
    }

    public void setGmtModified(String gmtModified) {
        this.gmtModified = gmtModified;
    }

    public String getGmtModifiedStr() {
        return gmtModifiedStr == null ? "" : gmtModifiedStr;
    }

    public void setGmtModifiedStr(String gmtModifiedStr) {
        this.gmtModifiedStr = gmtModifiedStr;
    }

    /**
     * startDate, startDateStr and startTimes each have their own field and accessors, and no code
     * here copies one into another, so setting one leaves the others empty.
     */
    public String getStartDate() {
        return startDate == null ? "" : startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate == null ? "" : endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getPageNo() {
        return pageNo == null ? "" : pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public String getPageStart() {
        return pageStart == null ? "" : pageStart;
    }

    public void setPageStart(String pageStart) {
        this.pageStart = pageStart;
    }

    public String getPageSize() {
        return pageSize == null ? "" : pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBizId() {
        return bizId == null ? "" : bizId;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getGoodsBizId() {
        return goodsBizId == null ? "" : goodsBizId;
    }

    public void setGoodsBizId(String goodsBizId) {
        this.goodsBizId = goodsBizId;
    }

    public String getGoodsTitle() {
        return goodsTitle == null ? "" : goodsTitle;
    }

    public void setGoodsTitle(String goodsTitle) {
        this.goodsTitle = goodsTitle;
    }

    public String getCategoryBizId() {
        return categoryBizId == null ? "" : categoryBizId;
    }

    public void setCategoryBizId(String categoryBizId) {
        this.categoryBizId = categoryBizId;
    }

    public String getCategoryName() {
        return categoryName == null ? "" : categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getSbBizId() {
        return sbBizId == null ? "" : sbBizId;
    }

    public void setSbBizId(String sbBizId) {
        this.sbBizId = sbBizId;
    }

    public String getSeller() {
        return seller == null ? "" : seller;
    }

    public void setSeller(String seller) {
        this.seller = seller;
    }

    public String getSellerName() {
        return sellerName == null ? "" : sellerName;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public String getAuditSellerBizId() {
        return auditSellerBizId == null ? "" : auditSellerBizId;
    }

    public void setAuditSellerBizId(String auditSellerBizId) {
        this.auditSellerBizId = auditSellerBizId;
    }

    /**
     * Reads a field declared near the end of the class; as a primitive int it returns 0 when never
     * set.
     */
    public int getMostQuantity() {
        return mostQuantity;
    }

    public void setMostQuantity(int mostQuantity) {
        this.mostQuantity = mostQuantity;
    }

    /**
     * Returns 0 both when nothing has been bought and when the value was never set, because the
     * field is a primitive int and not a nullable Integer as in CountyGoodsModel.
     */
    public int getBuyQuantity() {
        return buyQuantity;
    }

    public void setBuyQuantity(int buyQuantity) {
        this.buyQuantity = buyQuantity;
    }

    public long getTotalQuantity() {
        return totalQuantity;
    }

    public void setTotalQuantity(long totalQuantity) {
        this.totalQuantity = totalQuantity;
    }

    public int getSaleQuantity() {
        return saleQuantity;
    }

    public void setSaleQuantity(int saleQuantity) {
        this.saleQuantity = saleQuantity;
    }

    /**
     * Both methods work on the isDeleted field. The setter's parameter is named deleted, but the
     * assignment targets isDeleted.
     */
    public boolean isDeleted() {
        return isDeleted;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public boolean isUpdateBanner() {
        return updateBanner;
    }

    public void setUpdateBanner(boolean updateBanner) {
        this.updateBanner = updateBanner;
    }

    /**
     * Alias of getTemplate over the same field, so renaming or splitting either pair changes what
     * the other one returns.
     */
    public String getGoodsTemplate() {
        return template == null ? "" : template;
    }

    public void setGoodsTemplate(String template) {
        this.template = template;
    }

    public boolean isShowStates() {
        return showStates;
    }

    public void setShowStates(boolean showStates) {
        this.showStates = showStates;
    }

    /**
     * goodsVO is held as a plain string, not as an object, so any structure inside it must be
     * parsed by the caller; the getter returns "" when the field is null.
     */
    public String getGoodsVO() {
        return goodsVO == null ? "" : goodsVO;
    }

    public void setGoodsVO(String goodsVO) {
        this.goodsVO = goodsVO;
    }

    public String getGoodsRatio() {
        return goodsRatio == null ? "" : goodsRatio;
    }

    public void setGoodsRatio(String goodsRatio) {
        this.goodsRatio = goodsRatio;
    }

    /**
     * Separate from startDate and startDateStr; this reads only startTimes and maps null to "".
     */
    public String getStartTimes() {
        return startTimes == null ? "" : startTimes;
    }

    public void setStartTimes(String startTimes) {
        this.startTimes = startTimes;
    }


    public String getEndTimes() {
        return endTimes == null ? "" : endTimes;
    }

    public void setEndTimes(String endTimes) {
        this.endTimes = endTimes;
    }

    public String getAppUrl() {
        return appUrl == null ? "" : appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public String getPartnerRatio() {
        return partnerRatio == null ? "" : partnerRatio;
    }

    public void setPartnerRatio(String partnerRatio) {
        this.partnerRatio = partnerRatio;
    }

    public String getLowPriceStr() {
        return lowPriceStr == null ? "" : lowPriceStr;
    }

    public void setLowPriceStr(String lowPriceStr) {
        this.lowPriceStr = lowPriceStr;
    }

    public String getCountyRatio() {
        return countyRatio == null ? "" : countyRatio;
    }

    public void setCountyRatio(String countyRatio) {
        this.countyRatio = countyRatio;
    }

    public String getPlatformRatio() {
        return platformRatio == null ? "" : platformRatio;
    }

    public void setPlatformRatio(String platformRatio) {
        this.platformRatio = platformRatio;
    }

    public String getQuantity() {
        return quantity == null ? "" : quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getStartDateStr() {
        return startDateStr == null ? "" : startDateStr;
    }

    public void setStartDateStr(String startDateStr) {
        this.startDateStr = startDateStr;
    }

    public String getInvalid() {
        return invalid == null ? "" : invalid;
    }

    public void setInvalid(String invalid) {
        this.invalid = invalid;
    }

    /**
     * Returns the raw int with no mapping, so a value that was never set reads as 0, the value the
     * field comment lists as the default.
     */
    public int getIsPublish() {
        return isPublish;
    }

    public void setIsPublish(int isPublish) {
        this.isPublish = isPublish;
    }

    public String getAreaCode() {
        return areaCode == null ? "" : areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    /**
     * Returns "" when unset, which is neither of the two values listed on the field, so callers
     * comparing against those values fall through both checks.
     */
    public String getCreatorBiz() {
        return creatorBiz == null ? "" : creatorBiz;
    }

    public void setCreatorBiz(String creatorBiz) {
        this.creatorBiz = creatorBiz;
    }

    public String getSubType() {
        return subType == null ? "" : subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public int getAuditState() {
        return auditState;
    }

    public void setAuditState(int auditState) {
        this.auditState = auditState;
    }

    public String getSupplyPrice() {
        return supplyPrice == null ? "" : supplyPrice;
    }

    public void setSupplyPrice(String supplyPrice) {
        this.supplyPrice = supplyPrice;
    }

    public String getPlatSalePrice() {
        return platSalePrice == null ? "" : platSalePrice;
    }

    public void setPlatSalePrice(String platSalePrice) {
        this.platSalePrice = platSalePrice;
    }

    public String getBalancePrice() {
        return balancePrice == null ? "" : balancePrice;
    }

    public void setBalancePrice(String balancePrice) {
        this.balancePrice = balancePrice;
    }

    public String getImgUrl() {
        return imgUrl == null ? "" : imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getRecommend() {
        return recommend;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }

    public String getAreaAdress() {
        return areaAdress == null ? "" : areaAdress;
    }

    public void setAreaAdress(String areaAdress) {
        this.areaAdress = areaAdress;
    }

    public int getIsAddMyShop() {
        return isAddMyShop;
    }

    public void setIsAddMyShop(int isAddMyShop) {
        this.isAddMyShop = isAddMyShop;
    }

    public String getFeature() {
        return feature == null ? "" : feature;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public String getSellerImg() {
        return sellerImg == null ? "" : sellerImg;
    }

    public void setSellerImg(String sellerImg) {
        this.sellerImg = sellerImg;
    }

    /**
     * An unset source reads as "", not "0", so a test for "0" treats a missing value like the
     * other platforms.
     */
    public String getSourceType() {
        return sourceType == null ? "" : sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getCommisonIntroduce() {
        return commisonIntroduce == null ? "" : commisonIntroduce;
    }

    public void setCommisonIntroduce(String commisonIntroduce) {
        this.commisonIntroduce = commisonIntroduce;
    }

    public String getCommissionsStr() {
        return commissionsStr == null ? "" : commissionsStr;
    }

    public void setCommissionsStr(String commissionsStr) {
        this.commissionsStr = commissionsStr;
    }


    public String getTemplate() {
        return template == null ? "" : template;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    public boolean isGroup() {
        return group;
    }

    public void setGroup(boolean group) {
        this.group = group;
    }

    /**
     * Unlike the String getters, this returns the object as stored.
     * getGroupActivityVO().getGroupPriceStr() therefore throws NullPointerException when nothing
     * was set, and callers must null-check first.
     */
    public GroupActivityVO getGroupActivityVO() {
        return groupActivityVO;
    }

    public void setGroupActivityVO(GroupActivityVO groupActivityVO) {
        this.groupActivityVO = groupActivityVO;
    }

    private String goodsVO;//购物车列表信息

    /**
     * These fields are declared after the methods that use them. Java resolves field access
     * regardless of member order, so moving them does not change behaviour.
     */
    private String startTimes;
    private String endTimes;
    private GroupActivityVO groupActivityVO;
    /**
     * Primitive int, so it reads 0 until setMostQuantity is called.
     */
    private int mostQuantity;
    private int buyQuantity;//  已购买数量
    private int saleQuantity;// 发布数量
    private String balancePrice;//分销 价
    /**
     * Has its own field, separate from startDate; setting one does not fill the other.
     */
    private String startDateStr;
    private String supplyPrice;//供货价
    /**
     * Stored as a preformatted string like the other prices, so any arithmetic on it needs
     * parsing, and getPlatSalePrice gives "" when it is unset.
     */
    private String platSalePrice;

    /**
     * Non-static inner class, so every instance is tied to an enclosing Data and must be created
     * as data.new GroupActivityVO(). Its getters map null to "" just as the outer class does.
     */
    public class GroupActivityVO {
        private String groupPriceStr;
        private String groupCommissionStr;
        private String bizId;

        public String getGroupPriceStr() {
            return groupPriceStr == null ? "" : groupPriceStr;
        }

        public void setGroupPriceStr(String groupPriceStr) {
            this.groupPriceStr = groupPriceStr;
        }

        public String getGroupCommissionStr() {
            return groupCommissionStr == null ? "" : groupCommissionStr;
        }

        public void setGroupCommissionStr(String groupCommissionStr) {
            this.groupCommissionStr = groupCommissionStr;
        }

        /**
         * Reads this inner object's own bizId, which hides the enclosing Data's bizId inside this
         * class; reaching the outer value would take Data.this.bizId.
         */
        public String getBizId() {
            return bizId == null ? "" : bizId;
        }

        public void setBizId(String bizId) {
            this.bizId = bizId;
        }
    }
}
