package com.evdelix.app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * The device id sent to the server: the Android id, or a random id kept in the preferences
 * when the device has none.
 */
public class DeviceUtil {

    private Context context;

    public DeviceUtil(Context context) {
        this.context = context;
    }

    public String getUniqueCode() {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // ANDROID_ID can be null or empty, hence the fallback.
        if (!TextUtils.isEmpty(androidId)) {
            return androidId;
        }
        SharedPreferences sp = context.getSharedPreferences("device", Context.MODE_PRIVATE);
        String id = sp.getString("unique_code", "");
        if (TextUtils.isEmpty(id)) {
            // This is 32 hex digits, and commit stores it before returning, so later calls give
            // the same id until the app data is cleared.
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("unique_code", id).commit();
        }
        return id;
    }
}
