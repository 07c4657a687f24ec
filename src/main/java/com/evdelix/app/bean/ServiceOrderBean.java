/*
 * Maps one service sale record: image, title, modification time, employee and company names, and a
 * commission that arrives already formatted as text. Absent keys leave null.
 */
package com.evdelix.app.bean;

/** A service sale record (Gson). */
public class ServiceOrderBean {

    private String imgUrl;
    private String title;
    private String gmtModifiedStr;
    private String employeeName;
    private String commissionMoneyStr;
    private String companyName;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getGmtModifiedStr() {
        return gmtModifiedStr;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public String getCommissionMoneyStr() {
        return commissionMoneyStr;
    }

    public String getCompanyName() {
        return companyName;
    }
}
