/*
 * Represents one express news item with a btCode, a preformatted modified-time string, a title and
 * its attachment list, all filled by fastjson through the setters.
 */
package com.evdelix.app.home.model;

import java.util.List;

/** Express news row (fastjson). */
public class NewModel {

    private String btCode;
    private String gmtModifiedStr;
    private String titleName;
    /**
     * Stays null when the JSON has no attaches array, so check it before reading the first image.
     */
    private List<AttachesBean> attaches;

    public String getBtCode() {
        return btCode;
    }

    public void setBtCode(String btCode) {
        this.btCode = btCode;
    }

    public String getGmtModifiedStr() {
        return gmtModifiedStr;
    }

    public void setGmtModifiedStr(String gmtModifiedStr) {
        this.gmtModifiedStr = gmtModifiedStr;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public List<AttachesBean> getAttaches() {
        return attaches;
    }

    public void setAttaches(List<AttachesBean> attaches) {
        this.attaches = attaches;
    }

    /**
     * Unlike the attachment type in LocalModel, this one holds only a url.
     */
    public static class AttachesBean {

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
