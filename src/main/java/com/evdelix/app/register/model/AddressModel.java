/*
 * Plain data holder for one address entry: its code and its display name, each read and written
 * through a getter and setter with no validation.
 */
package com.evdelix.app.register.model;

/** A county / town of the address lists (fastjson). */
public class AddressModel {

    private String addressCode;
    private String addressName;

    public String getAddressCode() {
        return addressCode;
    }

    public void setAddressCode(String addressCode) {
        this.addressCode = addressCode;
    }

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }
}
