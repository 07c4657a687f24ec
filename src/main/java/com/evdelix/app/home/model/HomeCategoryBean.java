/*
 * Holds the home goods category list parsed from JSON. Each entry gives a display name, a business
 * id and a template string, exposed through getters only.
 */
package com.evdelix.app.home.model;

import java.util.List;

/** Home goods categories (Gson). */
public class HomeCategoryBean {

    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {

        private String name;
        private String bizId;
        private String template;

        public String getName() {
            return name;
        }

        public String getBizId() {
            return bizId;
        }

        public String getTemplate() {
            return template;
        }
    }
}
