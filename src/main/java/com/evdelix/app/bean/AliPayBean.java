package com.evdelix.app.bean;

/** Alipay order string from the pay endpoint (Gson). */
public class AliPayBean {

    private Data data;

    /**
     * Null when the response has no data, so check it before calling getOrderStr.
     */
    public Data getData() {
        return data;
    }

    public static class Data {

        private String orderStr;

        public String getOrderStr() {
            return orderStr;
        }
    }
}
