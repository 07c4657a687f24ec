package com.evdelix.app.bean;

/** A headline of the home news ticker (Gson). */
public class HomeNewsBean {

    private String btCode;
    private String titleName;

    public String getBtCode() {
        return btCode;
    }

    public String getTitleName() {
        return titleName;
    }
}
