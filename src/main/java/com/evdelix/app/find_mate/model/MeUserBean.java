package com.evdelix.app.find_mate.model;

/** Name and photo of the current user (Gson). */
public class MeUserBean {

    /**
     * Null when the reply has no data. Check it before reading name or photo.
     */
    public DataBean data;

    public static class DataBean {

        public String name;
        public String photo;
    }
}
