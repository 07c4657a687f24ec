package com.evdelix.app.bean;

import java.util.List;

/** A page of service goods of a business (Gson). */
public class BusinessServiceGoodsListBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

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

            public String getGoodsBizId() {
                return goodsBizId;
            }
        }
    }
}
