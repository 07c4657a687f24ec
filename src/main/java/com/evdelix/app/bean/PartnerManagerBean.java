/*
 * Maps one partner row: a name, a preformatted creation time and a photo address, all text and
 * null when absent.
 */
package com.evdelix.app.bean;

/** A partner of the partner-manager list (Gson). */
public class PartnerManagerBean {

    private String realName;
    private String gmtCreatedStr;
    private String photo;

    public String getRealName() {
        return realName;
    }

    public String getGmtCreatedStr() {
        return gmtCreatedStr;
    }

    public String getPhoto() {
        return photo;
    }
}
