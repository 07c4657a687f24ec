/*
 * Holds one video tag as five private text fields, with plain getters and setters and no
 * validation.
 */
package com.evdelix.app.bean;

public class VideoTagBean {

    private String tagCode;
    /**
     * overTime and overTimeStr are set independently, and setting one leaves the other unchanged,
     * so a caller that needs them in step must set both.
     */
    private String overTime;
    private String overTimeStr;
    private String addressCode;
    private String tagMark;

    public String getTagCode() {
        return tagCode;
    }

    public void setTagCode(String tagCode) {
        this.tagCode = tagCode;
    }

    public String getOverTime() {
        return overTime;
    }

    public void setOverTime(String overTime) {
        this.overTime = overTime;
    }

    public String getOverTimeStr() {
        return overTimeStr;
    }

    public void setOverTimeStr(String overTimeStr) {
        this.overTimeStr = overTimeStr;
    }

    public String getAddressCode() {
        return addressCode;
    }

    public void setAddressCode(String addressCode) {
        this.addressCode = addressCode;
    }

    public String getTagMark() {
        return tagMark;
    }

    public void setTagMark(String tagMark) {
        this.tagMark = tagMark;
    }
}
