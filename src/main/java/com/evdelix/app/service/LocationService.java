/*
 * Wraps one LocationClient built from the given context. Callers register and remove listeners on
 * it, apply options to it, and start and stop it through this class.
 */
package com.evdelix.app.service;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * The app's one location client, shared through MyApplication.
 */
public class LocationService {

    /**
     * Created once in the constructor and used by every method afterwards.
     */
    private LocationClient client;
    private LocationClientOption defaultOption;

    public LocationService(Context context) {
        client = new LocationClient(context);
    }

    public void registerListener(BDAbstractLocationListener listener) {
        client.registerLocationListener(listener);
    }

    public void unregisterListener(BDAbstractLocationListener listener) {
        client.unRegisterLocationListener(listener);
    }

    public void setLocationOption(LocationClientOption option) {
        client.setLocOption(option);
    }

    /**
     * Asks for the address with the fix, since the screens need the city and district names.
     */
    public LocationClientOption getDefaultLocationClientOption() {
        // Created on the first call, and the same object is returned on later calls, so a change
        // one caller makes to it is seen by the others.
        if (defaultOption == null) {
            defaultOption = new LocationClientOption();
            defaultOption.setIsNeedAddress(true);
        }
        // The option is not applied to the client here; it takes effect only once it is passed to
        // setLocationOption.
        return defaultOption;
    }

    public void start() {
        client.start();
    }

    public void stop() {
        client.stop();
    }
}
