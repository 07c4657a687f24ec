package com.evdelix.app.bean;

/** WeChat prepay data from the pay endpoint (Gson). */
public class WXPayBean {

    /**
     * Field names keep the underscores of the JSON keys, because Gson matches names verbatim.
     */
    private String mch_id;
    private String prepay_id;
    private String nonce_str;

    public String getMch_id() {
        return mch_id;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public String getNonce_str() {
        return nonce_str;
    }
}
