package com.evdelix.app.home.model;

import java.util.List;

/** A page of home goods (Gson): data.data holds the goods. */
public class HomeGoodsModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<Data> data;
        /**
         * Stays 0 when the key is absent, which looks the same as an empty result.
         */
        private int totalCount;

        public List<Data> getData() {
            return data;
        }

        public int getTotalCount() {
            return totalCount;
        }
    }
}
