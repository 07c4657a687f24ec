/*
 * Maps one entry of the find-partner list. Every field, including age, height, income and charm
 * value, is text, so numeric sorting or comparison needs parsing, and a missing key gives null.
 */
package com.evdelix.app.bean;

/** A person of the find-partner list (Gson). */
public class PartnerBean {

    private String singleCode;
    private String realName;
    private String age;
    private String singleHeight;
    private String charmValue;
    private String incomeMonth;
    private String headUrl;

    public String getSingleCode() {
        return singleCode;
    }

    public String getRealName() {
        return realName;
    }

    public String getAge() {
        return age;
    }

    public String getSingleHeight() {
        return singleHeight;
    }

    public String getCharmValue() {
        return charmValue;
    }

    public String getIncomeMonth() {
        return incomeMonth;
    }

    public String getHeadUrl() {
        return headUrl;
    }
}
