/*
 * Represents one local news item: a detail URL, title, category name, a preformatted modified-time
 * string, a view count stored as text, a list of attachments and the detail info text. fastjson
 * fills it through the setters. Each attachment carries both a compressed image URL and a full
 * one.
 */
package com.evdelix.app.home.model;

import java.util.List;

/** Local news row (fastjson). */
public class LocalModel {

    private String detailUrl;
    private String titleName;
    private String catName;
    private String gmtModifiedStr;
    /**
     * The view count is text, so it is shown exactly as received and must be parsed before any
     * arithmetic.
     */
    private String viewAmount;
    /**
     * Stays null when the JSON has no attaches array, so callers must check it before reading an
     * element.
     */
    private List<AttachesBean> attaches;
    private String detailInfo;

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public String getGmtModifiedStr() {
        return gmtModifiedStr;
    }

    public void setGmtModifiedStr(String gmtModifiedStr) {
        this.gmtModifiedStr = gmtModifiedStr;
    }

    public String getViewAmount() {
        return viewAmount;
    }

    public void setViewAmount(String viewAmount) {
        this.viewAmount = viewAmount;
    }

    public List<AttachesBean> getAttaches() {
        return attaches;
    }

    public void setAttaches(List<AttachesBean> attaches) {
        this.attaches = attaches;
    }

    public String getDetailInfo() {
        return detailInfo;
    }

    public void setDetailInfo(String detailInfo) {
        this.detailInfo = detailInfo;
    }

    /**
     * Pairs a compressed image URL with the full url for a single attachment.
     */
    public static class AttachesBean {

        private String compressUrl;
        private String url;

        public String getCompressUrl() {
            return compressUrl;
        }

        public void setCompressUrl(String compressUrl) {
            this.compressUrl = compressUrl;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
