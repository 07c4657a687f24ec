/*
 * A record that Gson fills from JSON. Each of its four strings has a getter and setter, with no
 * checks, so any of them may be null.
 */
package com.evdelix.app.bean;

/** A goods category (Gson). */
public class GoodType {

    private String imgUrl;
    private String name;
    private String bizId;
    /**
     * Kept as the raw string the server sends; nothing here reads or checks it.
     */
    private String template;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBizId() {
        return bizId;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public String getTemplate() {
        return template;
    }

    public void setTemplate(String template) {
        this.template = template;
    }
}
