/*
 * Holds the parsed reply of the order-list query: a success flag and message, plus a page block
 * whose rows each describe one recharge order. In the activity, Gson fills the public fields by
 * name.
 */
package com.evdelix.app.recharge;

import java.util.List;

/***
 *   充值记录
 */

public class RechargeRecordBean {

    /**
     * data : {"data":[{"buyerPayAmountStr":"4.97","gmtCreatedStr":"2018-12-01 16:28:57","orderNo":"...","orderStatus":2,"phone":"...","totalAmountStr":"6.00"}],"offset":0,"pageNo":1,"pageSize":10,"totalCount":1}
     * code : 0
     * message :
     * success : true
     * ext : null
     */

    public DataBeanX data;
    public String code;
    public String message;
    /**
     * The activity checks this first; when it is false, the activity shows message and treats the
     * reply as failed.
     */
    public boolean success;
    public Object ext;

    public static class DataBeanX {
        /**
         * data : [{"buyerPayAmountStr":"4.97","gmtCreatedStr":"2018-12-01 16:28:57","orderNo":"...","orderStatus":2,"phone":"...","totalAmountStr":"6.00"}]
         * offset : 0
         * pageNo : 1
         * pageSize : 10
         * totalCount : 1
         */

        public List<DataBean> data;
        public int offset;
        public int pageNo;
        public int pageSize;
        /**
         * Compared with the adapter's row count to decide when load-more ends.
         */
        public int totalCount;

        public static class DataBean {
            /**
             * buyerPayAmountStr : 4.97
             * gmtCreatedStr : 2018-12-01 16:28:57
             * orderNo : ...
             * orderStatus : 2
             * phone : ...
             * totalAmountStr : 6.00
             */

            public String buyerPayAmountStr;
            public String gmtCreatedStr;
            public String orderNo;
            public int orderStatus;
            public String phone;
            public String totalAmountStr;
            /**
             * Absent from the sample reply; when missing it stays null and the adapter shows the
             * default icon.
             */
            public String companyName;
        }
    }
}
