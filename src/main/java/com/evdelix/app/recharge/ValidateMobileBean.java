package com.evdelix.app.recharge;

/* 话费充值
* 运营商校验bean*/

public class ValidateMobileBean {

    /**
     * data : CHINA_MOBILE
     * code : 0
     * message :
     * success : true
     * ext : null
     */

    public String data;
    /**
     * Same envelope as RechargeRecordBean, except data is a plain carrier code such as
     * CHINA_MOBILE.
     */
    public String code;
    public String message;
    public boolean success;
    public Object ext;
}
