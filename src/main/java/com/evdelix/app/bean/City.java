package com.evdelix.app.bean;

/** A city of the bundled city list (Gson), sorted by pinyin. */
public class City extends AddressBean {

    /**
     * The sort key of the list is the pinyin, not the Chinese name.
     */
    private String pinyin;

    public String getPinyin() {
        return pinyin;
    }
}
