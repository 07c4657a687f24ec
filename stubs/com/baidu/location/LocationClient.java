// Stand-in for the Baidu location SDK (BaiduLBS_Android locSDK): a device stand-in reporting a configured fix.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * There is no Baidu server or GPS here, so the "device" position is a process-wide setting:
 * {@link #setDeviceFix(String, String)} sets the city and district of the fix, null clears it.
 * Each start() delivers one result on the main looper to every registered listener (unless stop()
 * comes first): with a fix, locType {@link BDLocation#TypeNetWorkLocation} (161) and, when the
 * option asks for the address, the city and district; without one, locType
 * {@link BDLocation#TypeNetWorkException} (63), the answer when the server can't be reached.
 */
public class LocationClient {

    private static volatile String sFixCity;
    private static volatile String sFixDistrict;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> mListeners = new ArrayList<>();
    private LocationClientOption mOption = new LocationClientOption();
    private boolean mStarted;

    /**
     * Sets the position every LocationClient reports from now on; city null means no fix.
     */
    public static void setDeviceFix(String city, String district) {
        sFixCity = city;
        sFixDistrict = district;
    }

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        mOption = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        mListeners.remove(listener);
    }

    public boolean isStarted() {
        return mStarted;
    }

    public void start() {
        mStarted = true;
        // One result per start() whatever the scan span. The SDK keeps reporting every scanSpan ms
        // when it is 1000 or more.
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!mStarted) {
                    return;
                }
                BDLocation location = currentLocation();
                for (BDAbstractLocationListener l : new ArrayList<>(mListeners)) {
                    l.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        mStarted = false;
    }

    private BDLocation currentLocation() {
        BDLocation location = new BDLocation();
        String city = sFixCity;
        if (city == null) {
            location.setLocType(BDLocation.TypeNetWorkException);
            return location;
        }
        location.setLocType(BDLocation.TypeNetWorkLocation);
        if (mOption.isNeedAddress) {
            location.setCity(city);
            location.setDistrict(sFixDistrict);
        }
        return location;
    }
}
