package com.evdelix.app.bean;

/** A place of the city picker: code, name and the name of its parent. */
public class AddressBean {

    private String addressCode;
    private String addressName;
    private String parentName;

    public String getAddressCode() {
        return addressCode;
    }

    public String getAddressName() {
        return addressName;
    }

    /**
     * Only the name can change after parsing; the code and parent name stay as received.
     */
    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public String getParentName() {
        return parentName;
    }
}
