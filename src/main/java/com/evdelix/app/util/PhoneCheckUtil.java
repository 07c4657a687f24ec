package com.evdelix.app.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Checks of phone numbers typed by the user.
 */
public class PhoneCheckUtil {

    /** Mainland mobile number: 11 digits, "1", then 3-9, then 9 digits. */
    private static final Pattern CHINA_MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * True when the number is a valid mainland China mobile number, e.g. "13812345678".
     */
    public static boolean isChinaPhoneLegal(String phone) {
        // null and "" are rejected before the pattern runs.
        if (TextUtils.isEmpty(phone)) {
            return false;
        }
        // matches() needs the whole string to fit, so spaces, dashes or a "+86" prefix fail.
        return CHINA_MOBILE.matcher(phone).matches();
    }
}
