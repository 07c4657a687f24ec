// Stand-in for the Baidu location SDK (BaiduLBS_Android locSDK): one location result.
package com.baidu.location;

public class BDLocation {

    /** GPS fix. */
    public static final int TypeGpsLocation = 61;
    /** No usable basis for a location (no network, no GPS, flight mode). */
    public static final int TypeCriteriaException = 62;
    /** The location server could not be reached. */
    public static final int TypeNetWorkException = 63;
    /** Network (server-side) fix. */
    public static final int TypeNetWorkLocation = 161;
    /** The location server failed. */
    public static final int TypeServerError = 167;

    private int locType;
    private String city;
    private String district;

    public int getLocType() {
        return locType;
    }

    public void setLocType(int locType) {
        this.locType = locType;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }
}
