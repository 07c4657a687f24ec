/*
 * Carries three primitive boolean flags, which default to false, and a countyId String, which
 * defaults to null, as plain JavaBean properties with no logic.
 */
package com.evdelix.app.home.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so changing the fields changes the derived value and breaks
 * older serialized instances.
 */
public class UserFlagsModel implements Serializable {
    private boolean isDriver;
    private boolean isStore;
    private boolean isLogistician;
    /**
     * countyId is a String and is stored exactly as given, with no validation.
     */
    private String countyId;

    public boolean isIsDriver() {
        return isDriver;
    }

    public void setIsDriver(boolean isDriver) {
        this.isDriver = isDriver;
    }

    public boolean isIsStore() {
        return isStore;
    }

    public void setIsStore(boolean isStore) {
        this.isStore = isStore;
    }

    public boolean isIsLogistician() {
        return isLogistician;
    }

    public void setIsLogistician(boolean isLogistician) {
        this.isLogistician = isLogistician;
    }

    public String getCountyId() {
        return countyId;
    }

    public void setCountyId(String countyId) {
        this.countyId = countyId;
    }
}
