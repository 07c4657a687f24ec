package com.evdelix.app.bean;

/** A goods category tab of a shop (Gson). */
public class StoreTypeBean {

    /**
     * The tab id is kept as the string the server sends.
     */
    private String bizId;
    private String name;

    public String getBizId() {
        return bizId;
    }

    public String getName() {
        return name;
    }
}
