/*
 * Carries whether the shop is in use and its county id, both set by fastjson through the bean
 * setters.
 */
package com.evdelix.app.home.model;

/** Shop state for the express home (fastjson). */
public class StoreInfoModel {

    private boolean onUse;
    private String countyId;

    public boolean isOnUse() {
        return onUse;
    }

    public void setOnUse(boolean onUse) {
        this.onUse = onUse;
    }

    public String getCountyId() {
        return countyId;
    }

    public void setCountyId(String countyId) {
        this.countyId = countyId;
    }
}
