/*
 * One application's full record as parsed from JSON. Every scalar is a string, ages and amounts
 * included, so nothing is converted or checked here. The commission history sits in a nested list.
 * Only status and statusName have setters, so they alone can change after parsing.
 */
package com.evdelix.app.bean;

import java.util.List;

/** An application (name, identity, status, commissions) of a service goods (Gson). */
public class InfoDetailBean {

    private String bizId;
    /**
     * A string code, shown to users through statusName rather than directly.
     */
    private String status;
    private String statusName;
    private String name;
    private String phone;
    private String presenterName;
    private String time;
    private String reason;
    private String identity;
    private String sex;
    /**
     * A string, so any arithmetic needs a parse by the caller.
     */
    private String age;
    private String health;
    private String address;
    private String mark;
    private String gmtCreated;
    /**
     * Null when the response carries no commission history.
     */
    private List<ReturnCommissionListBean> returnCommissionList;
    private String img;

    public String getBizId() {
        return bizId;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Updates the record in place, for example after the application is handled.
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

    public String getReason() {
        return reason;
    }

    public String getIdentity() {
        return identity;
    }

    public String getSex() {
        return sex;
    }

    public String getAge() {
        return age;
    }

    public String getHealth() {
        return health;
    }

    public String getAddress() {
        return address;
    }

    public String getMark() {
        return mark;
    }

    public String getGmtCreated() {
        return gmtCreated;
    }

    public List<ReturnCommissionListBean> getReturnCommissionList() {
        return returnCommissionList;
    }

    public String getImg() {
        return img;
    }

    /**
     * One commission entry, with separate amounts for the third partner, the town and the country.
     */
    public static class ReturnCommissionListBean {

        private String bizId;
        /**
         * Amounts stay strings, and callers parse them if they need numbers.
         */
        private String thirdPartnerCommission;
        private String townCommission;
        private String countryCommission;
        /**
         * The entry's last-modified time, kept in the string form sent by the server.
         */
        private String gmtModified;

        public String getBizId() {
            return bizId;
        }

        public String getThirdPartnerCommission() {
            return thirdPartnerCommission;
        }

        public String getTownCommission() {
            return townCommission;
        }

        public String getCountryCommission() {
            return countryCommission;
        }

        public String getGmtModified() {
            return gmtModified;
        }
    }
}
