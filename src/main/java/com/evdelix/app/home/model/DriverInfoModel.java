/*
 * Carries the courier's onWork state, county id and deposit flag, which fastjson sets through the
 * bean setters.
 */
package com.evdelix.app.home.model;

/** Courier state (fastjson). */
public class DriverInfoModel {

    private int onWork;
    private String countyId;
    private boolean isDeposit;

    public int getOnWork() {
        return onWork;
    }

    public void setOnWork(int onWork) {
        this.onWork = onWork;
    }

    public String getCountyId() {
        return countyId;
    }

    public void setCountyId(String countyId) {
        this.countyId = countyId;
    }

    /**
     * Because the getter is named isIsDeposit, bean-based serializers see this property as
     * isDeposit, the same name as the field.
     */
    public boolean isIsDeposit() {
        return isDeposit;
    }

    public void setIsDeposit(boolean isDeposit) {
        this.isDeposit = isDeposit;
    }
}
