/*
 * Holds the home banner list parsed from JSON. Each entry has an image URL, a type string, and a
 * redirect URL that is governed by the enableRedirect flag.
 */
package com.evdelix.app.home.model;

import java.util.List;

/** Home banners (Gson). */
public class HomeBannerModel {

    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {

        private String imgUrl;
        private String type;
        /**
         * If the JSON has no such key, this stays false, the default value for a Java boolean.
         */
        private boolean enableRedirect;
        private String redirectUrl;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getType() {
            return type;
        }

        public boolean getEnableRedirect() {
            return enableRedirect;
        }

        public String getRedirectUrl() {
            return redirectUrl;
        }
    }
}
