/*
 * Holds the home category icon list parsed from JSON. Each entry in the top-level data array has
 * an icon URL, a title and a target location string. There are getters only, so the parser fills
 * the fields directly.
 */
package com.evdelix.app.home.model;

import java.util.List;

/** Home category icons (Gson). */
public class CategoryEntity {

    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {

        private String iconUrl;
        private String title;
        private String targetLocation;

        public String getIconUrl() {
            return iconUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getTargetLocation() {
            return targetLocation;
        }
    }
}
