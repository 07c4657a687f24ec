/*
 * Holds one withdrawal record: Gson fills it from the reply, and it is then written into a Parcel
 * to travel to another screen. The Parcel constructor and writeToParcel form a pair that must read
 * and write the same fields in the same order.
 */
package com.evdelix.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

/** A withdrawal record (Gson); handed to the detail screen as Parcelable extra "pageData". */
public class WithDrawBean implements Parcelable {

    private String amountStr;
    private String gmtCreatedStr;
    private String typeStr;
    private int status;
    private String waitTimeStr;
    private String refuseReason;
    private String accName;

    public String getAmountStr() {
        return amountStr;
    }

    public String getGmtCreatedStr() {
        return gmtCreatedStr;
    }

    public String getTypeStr() {
        return typeStr;
    }

    public int getStatus() {
        return status;
    }

    public String getWaitTimeStr() {
        return waitTimeStr;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public String getAccName() {
        return accName;
    }

    /**
     * Kept because declaring the Parcel constructor removes the implicit no-argument one.
     */
    public WithDrawBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: three strings, then status as an int, then
     * three more strings. Reading out of step would garble values or put, for example, a reason
     * into accName.
     */
    protected WithDrawBean(Parcel in) {
        amountStr = in.readString();
        gmtCreatedStr = in.readString();
        typeStr = in.readString();
        status = in.readInt();
        waitTimeStr = in.readString();
        refuseReason = in.readString();
        accName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(amountStr);
        dest.writeString(gmtCreatedStr);
        dest.writeString(typeStr);
        dest.writeInt(status);
        dest.writeString(waitTimeStr);
        dest.writeString(refuseReason);
        dest.writeString(accName);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild records from a Parcel, and
     * newArray sizes arrays of them.
     */
    public static final Creator<WithDrawBean> CREATOR = new Creator<WithDrawBean>() {
        @Override
        public WithDrawBean createFromParcel(Parcel in) {
            return new WithDrawBean(in);
        }

        @Override
        public WithDrawBean[] newArray(int size) {
            return new WithDrawBean[size];
        }
    };
}
