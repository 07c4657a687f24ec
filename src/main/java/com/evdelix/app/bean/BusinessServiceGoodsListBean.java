/*
 * A two-level wrapper matching the response JSON. The outer data holds the goods list and a total
 * count, and each DataBean is one goods row that BusinessServicegoodsAdapter binds.
 */
package com.evdelix.app.bean;

import java.util.List;

/** A page of service goods of a business (Gson). */
public class BusinessServiceGoodsListBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        /**
         * Null when the response has no list.
         */
        private List<DataBean> data;
        private int totalCount;

        public List<DataBean> getData() {
            return data;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public static class DataBean {

            private String goodsBizId;
            private String goodsName;
            /**
             * When null or empty, the adapter clears the row's picture instead of loading one.
             */
            private String goodsImg;
            /**
             * An int, so an absent count reads as 0.
             */
            private int applyCount;

            public String getGoodsBizId() {
                return goodsBizId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getGoodsImg() {
                return goodsImg;
            }

            public int getApplyCount() {
                return applyCount;
            }
        }
    }
}
