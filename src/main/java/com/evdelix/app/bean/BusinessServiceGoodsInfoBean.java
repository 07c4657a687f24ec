/*
 * A two-level wrapper matching the response JSON. The outer data holds the page's application list
 * and a total count, and each DataBean is one application row, which
 * BusinessServiceGoodsInfoAdapter shows. Only status and statusName can be changed after parsing.
 */
package com.evdelix.app.bean;

import java.util.List;

/** A page of applications for one service goods (Gson). */
public class BusinessServiceGoodsInfoBean {

    /**
     * Null when the response has no data object.
     */
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        /**
         * Null when the response has no list, so callers must check before use.
         */
        private List<DataBean> data;
        /**
         * Stays 0 when the field is absent from the JSON.
         */
        private int totalCount;

        public List<DataBean> getData() {
            return data;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public static class DataBean {

            private String bizId;
            /**
             * "0" marks an application still waiting, and only then does the adapter show the pass
             * and reject buttons.
             */
            private String status;
            private String statusName;
            private String name;
            private String phone;
            private String presenterName;
            private String time;

            public String getBizId() {
                return bizId;
            }

            public String getStatus() {
                return status;
            }

            /**
             * Lets a row's status be changed in place; the adapter shows the new value the next
             * time the row is bound.
             */
            public void setStatus(String status) {
                this.status = status;
            }

            public String getStatusName() {
                return statusName;
            }

            public void setStatusName(String statusName) {
                this.statusName = statusName;
            }

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            public String getPresenterName() {
                return presenterName;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
