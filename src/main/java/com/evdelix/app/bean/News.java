package com.evdelix.app.bean;

import java.util.List;

/** A news item of the news list (Gson). */
public class News {

    private String titleName;
    private String publishStr;
    /**
     * May be null or empty, so check it before reading an attachment.
     */
    private List<AttachesUrl> attaches;

    public String getTitleName() {
        return titleName;
    }

    public String getPublishStr() {
        return publishStr;
    }

    public List<AttachesUrl> getAttaches() {
        return attaches;
    }
}
