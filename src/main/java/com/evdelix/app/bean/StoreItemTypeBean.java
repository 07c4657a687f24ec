/*
 * Holds the data for one store item as plain mutable objects. An outer object pairs an untyped
 * type value with a DataBean record, and a DataBean can hold a GroupActivityInfo record. No method
 * does more than read or write its own field, so nothing validates, converts or keeps fields
 * consistent, and each value is whatever the last setter call or reflective write stored. Unset
 * references are null, unset int fields 0 and unset booleans false.
 */
package com.evdelix.app.bean;

public class StoreItemTypeBean {

    /**
     * Declared as Object, so it takes any value and readers must check or cast its runtime type;
     * the field of the same name inside DataBean is an int, so the two are not interchangeable.
     */
    private Object type;
    /**
     * Stays null until setData is called, because the outer class never creates a DataBean itself;
     * callers must null-check it before reading nested fields.
     */
    private DataBean data;

    /**
     * Returns the value exactly as stored, with no cast, or null if setType was never called.
     */
    public Object getType() {
        return type;
    }

    public void setType(Object type) {
        this.type = type;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created on its own with new StoreItemTypeBean.DataBean() without
     * an outer instance, unlike GroupActivityInfo below.
     */
    public static class DataBean {

        private String bizId;
        private String goodsBizId;
        private String categoryBizId;
        private String categoryName;
        private String sellerName;
        /*销量**/
        private int saleQuantity;
        /*库存*/
        private int totalQuantity;
        private String areaAdress;
        private String commisonIntroduce;
        private String feature;
        /**
         * Held as text although named like a flag; the JavaBeans getter getIsOwnTown maps it to
         * the property name isOwnTown, and no set of allowed values is enforced.
         */
        private String isOwnTown;
        private String gmtCreatedStr;
        private String modifier;
        /**
         * The gmt fields pair a raw value with a Str form that is set separately, so nothing keeps
         * gmtModified and gmtModifiedStr in step.
         */
        private String gmtModified;
        private String gmtModifiedStr;
        private String recommend;
        /**
         * An int that defaults to 0 when never set, and unrelated to the outer Object field of the
         * same name.
         */
        private int type;
        private String goodsTitle;
        /**
         * The price is kept as text, so arithmetic or comparison needs parsing by the caller,
         * which must handle null and non-numeric strings.
         */
        private String platSalePrice;
        /**
         * Exposed as isGroup/setGroup; nothing here ties it to groupActivityVO, so it can be true
         * while that reference is null, or false while it is set.
         */
        private boolean group;
        /**
         * Refers to the inner GroupActivityInfo type, whose instances need an enclosing
         * StoreItemTypeBean to be constructed.
         */
        private GroupActivityInfo groupActivityVO;
        private String imgUrl;
        private String commissionsStr;
        private String template;

        public int getSaleQuantity() {
            return saleQuantity;
        }

        public void setSaleQuantity(int saleQuantity) {
            this.saleQuantity = saleQuantity;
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

        public String getIsOwnTown() {
            return isOwnTown;
        }

        public void setIsOwnTown(String isOwnTown) {
            this.isOwnTown = isOwnTown;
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

        public String getRecommend() {
            return recommend;
        }

        public void setRecommend(String recommend) {
            this.recommend = recommend;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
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
         * Returns 0 when never set, which cannot be told apart from a stored zero.
         */
        public int getTotalQuantity() {
            return totalQuantity;
        }

        public void setTotalQuantity(int totalQuantity) {
            this.totalQuantity = totalQuantity;
        }

        public String getFeature() {
            return feature;
        }

        public void setFeature(String feature) {
            this.feature = feature;
        }

        public String getTemplate() {
            return template;
        }

        public void setTemplate(String template) {
            this.template = template;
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

        public String getPlatSalePrice() {
            return platSalePrice;
        }

        public void setPlatSalePrice(String platSalePrice) {
            this.platSalePrice = platSalePrice;
        }

        public boolean isGroup() {
            return group;
        }

        public void setGroup(boolean group) {
            this.group = group;
        }

        /**
         * Returns the stored reference itself, so changes made through the returned object are
         * seen by this bean.
         */
        public GroupActivityInfo getGroupActivityVO() {
            return groupActivityVO;
        }

        public void setGroupActivityVO(GroupActivityInfo groupActivityVO) {
            this.groupActivityVO = groupActivityVO;
        }

    }

    /**
     * Inner, non-static class: each instance holds a hidden reference to an outer
     * StoreItemTypeBean and must be made with outer.new GroupActivityInfo(), so reflective
     * construction also has to supply that outer instance; the static DataBean cannot create one
     * without it.
     */
    public class GroupActivityInfo {
        /**
         * Both identifiers are text, and each is set on its own.
         */
        private String id;
        private String bizId;
        private String gmtCreated;
        private String gmtCreatedStr;
        private String gmtModified;
        private String gmtModifiedStr;
        private String modifier;
        private String creator;
        /**
         * Stored and returned as given; nothing in this class generates, checks or clears it.
         */
        private String resubmitToken;
        /**
         * Paging values are held as text like the rest, so pageNo, pageStart and pageSize need
         * parsing before use and may be null.
         */
        private String pageNo;
        private String pageStart;
        private String pageSize;
        private String goodsBizId;
        private String sellerBizId;
        /**
         * Each price and commission has a raw field and a Str field that are set separately; for
         * example, setting groupPrice leaves groupPriceStr unchanged.
         */
        private String groupPrice;
        private String groupPriceStr;
        private String groupCommission;
        private String groupCommissionStr;
        private String remark;
        /**
         * The only boolean in this class, false until setDeleted(true) is called.
         */
        private boolean deleted;
        /**
         * Counts are text, not ints, so they can be null or non-numeric and default to null rather
         * than 0.
         */
        private String groupPeopleCount;
        private String groupGoodsCount;
        /**
         * Two date ranges are kept, gmtBegin/gmtEnd and startDate/endDate, along with validTime
         * and status; none is derived from another, and no order between a begin and an end is
         * enforced.
         */
        private String gmtBegin;
        private String gmtEnd;
        private String validTime;
        private String startDate;
        private String endDate;
        private String status;
        /**
         * A separate text field; setting bizId or groupPrice does not update it.
         */
        private String bizIdAndGroupPrice;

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

        public String getGoodsBizId() {
            return goodsBizId;
        }

        public void setGoodsBizId(String goodsBizId) {
            this.goodsBizId = goodsBizId;
        }

        public String getSellerBizId() {
            return sellerBizId;
        }

        public void setSellerBizId(String sellerBizId) {
            this.sellerBizId = sellerBizId;
        }

        public String getGroupCommissionStr() {
            return groupCommissionStr;
        }

        public void setGroupCommissionStr(String groupCommissionStr) {
            this.groupCommissionStr = groupCommissionStr;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public boolean isDeleted() {
            return deleted;
        }

        public void setDeleted(boolean deleted) {
            this.deleted = deleted;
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


        public String getResubmitToken() {
            return resubmitToken;
        }

        public void setResubmitToken(String resubmitToken) {
            this.resubmitToken = resubmitToken;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }


        public String getGroupPrice() {
            return groupPrice;
        }

        public void setGroupPrice(String groupPrice) {
            this.groupPrice = groupPrice;
        }

        public String getGroupPriceStr() {
            return groupPriceStr;
        }

        public void setGroupPriceStr(String groupPriceStr) {
            this.groupPriceStr = groupPriceStr;
        }

        public String getGroupCommission() {
            return groupCommission;
        }

        public void setGroupCommission(String groupCommission) {
            this.groupCommission = groupCommission;
        }


        public String getGroupPeopleCount() {
            return groupPeopleCount;
        }

        public void setGroupPeopleCount(String groupPeopleCount) {
            this.groupPeopleCount = groupPeopleCount;
        }

        public String getGroupGoodsCount() {
            return groupGoodsCount;
        }

        public void setGroupGoodsCount(String groupGoodsCount) {
            this.groupGoodsCount = groupGoodsCount;
        }

        public String getGmtBegin() {
            return gmtBegin;
        }

        public void setGmtBegin(String gmtBegin) {
            this.gmtBegin = gmtBegin;
        }

        public String getGmtEnd() {
            return gmtEnd;
        }

        public void setGmtEnd(String gmtEnd) {
            this.gmtEnd = gmtEnd;
        }

        public String getValidTime() {
            return validTime;
        }

        public void setValidTime(String validTime) {
            this.validTime = validTime;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getBizIdAndGroupPrice() {
            return bizIdAndGroupPrice;
        }

        public void setBizIdAndGroupPrice(String bizIdAndGroupPrice) {
            this.bizIdAndGroupPrice = bizIdAndGroupPrice;
        }
    }
}
