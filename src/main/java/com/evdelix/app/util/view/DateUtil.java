/*
 * Turns a date string into a relative day label. The string is parsed with up to three patterns,
 * and the result is compared, by calendar year and day of year, with now and then with one day
 * earlier.
 */
package com.evdelix.app.util.view;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Relative day labels for list items.
 */
public class DateUtil {

    /**
     * For a "yyyy-MM-dd HH:mm[:ss]" date: "今天 HH:mm" or "昨天 HH:mm" for today and yesterday,
     * otherwise the date as given ("" for null).
     */
    public static String getTodayOrYesterday(String date) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        Date parsed = parse(date.trim());
        if (parsed == null) {
            // Text that none of the patterns can parse is returned unchanged rather than dropped.
            return date;
        }
        Calendar day = Calendar.getInstance();
        day.setTime(parsed);
        Calendar today = Calendar.getInstance();
        String time = new SimpleDateFormat("HH:mm", Locale.CHINA).format(parsed);
        if (sameDay(day, today)) {
            return "今天 " + time;
        }
        // Subtracting a day through Calendar rolls over month and year boundaries, so on the first
        // day of a year "yesterday" is the last day of the previous year, which sameDay still
        // matches by year and day of year.
        today.add(Calendar.DAY_OF_MONTH, -1);
        if (sameDay(day, today)) {
            return "昨天 " + time;
        }
        return date;
    }

    private static Date parse(String date) {
        // The patterns are tried longest first because DateFormat.parse ignores trailing text, so
        // a shorter pattern tried first would accept a full timestamp and drop its seconds or
        // time.
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
        for (String pattern : patterns) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
                // Strict parsing rejects out-of-range fields, such as day 30 of February, instead
                // of rolling them into the next month.
                format.setLenient(false);
                return format.parse(date);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
