package com.evdelix.app.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time formatting for request parameters.
 */
public class TimeUtil {

    /** Milliseconds since the epoch as "yyyy-MM-dd HH:mm:ss" (local time). */
    public static String getTimeStamp(long millis) {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe. The
        // device's default time zone applies.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millis));
    }
}
