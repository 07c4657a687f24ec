package com.evdelix.app.bean;

/** An attached image of a news item. */
public class AttachesUrl {

    private String url;

    /**
     * Null if the item has no url field.
     */
    public String getUrl() {
        return url;
    }
}
