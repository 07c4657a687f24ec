/*
 * A plain holder with a getter and setter per field and no logic of its own.
 */
package com.evdelix.app.bean;

/**
 * A county: its name and code.
 */
public class CityBean {

    /**
     * The display name, paired with countyCode below.
     */
    private String orgName;
    private String countyCode;

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getCountyCode() {
        return countyCode;
    }

    public void setCountyCode(String countyCode) {
        this.countyCode = countyCode;
    }
}
