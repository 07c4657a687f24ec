/*
 * Carries the extra fields of a push notification, all kept as text, so callers parse pageType,
 * pkid and the rest themselves; absent keys leave null.
 */
package com.evdelix.app.bean;

/** Extras of a push notification (Gson). */
public class NotificationBean {

    private String pageType;
    private String pkid;
    private String goodsType;
    private String clickAddOne;
    private String extendParams;

    public String getPageType() {
        return pageType;
    }

    public String getPkid() {
        return pkid;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public String getClickAddOne() {
        return clickAddOne;
    }

    public String getExtendParams() {
        return extendParams;
    }
}
