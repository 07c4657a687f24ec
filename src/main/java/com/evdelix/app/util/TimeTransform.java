/*
 * Formats counts of seconds as Chinese countdown text or as two-digit clock fields, and reformats
 * date strings. Seconds are reduced to minutes, hours and days by integer division, so partial
 * units are dropped, not rounded.
 */
package com.evdelix.app.util;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeTransform {
	public static String toDay(String time) {
		String timeText = "";
		// Integer.parseInt throws on non-numeric text. For example, 90061 s gives 1501 min (1 left
		// over after whole hours) and 25 h, which shows as 1 day, 1 hour and 1 minute.
		int value = Integer.parseInt(time);
		int minute = value / 60;
		int minuteText = minute % 60;
		int hour = value / 3600;
		int day = hour / 24;
		int hourText = hour % 24;
		timeText = "还剩"+day + "天" + hourText + "小时" + minuteText+"分" + "自动确认收货";
		return timeText;
	}

	public static String toMinute(String time) {
		String timeText = "";
		int value = Integer.parseInt(time);
		int minute = value / 60;
		int hour = minute / 60;
		int minuteText = minute % 60;
		// Under one hour, only minutes are shown; 3599 s shows as 59 minutes.
		if (hour > 0) {
			timeText = "还剩"+hour + "小时" + minuteText+"分" + "自动关闭";
		} else {
			timeText = "还剩"+minuteText+"分" + "自动关闭";
		}
		return timeText;
	}

	public static String toRefundMinute(String time) {
		String timeText = "";
		int value = Integer.parseInt(time);
		int minute = value / 60;
		int hour = minute / 60;
		int minuteText = minute % 60;
		int day = hour / 24;
		int hourText = hour % 24;

		// Unlike toMinute, the day and hour fields are always shown, even when they are zero.
		if (hour > 0) {
			timeText = "（还剩"+day + "天"+hourText + "小时" + minuteText+"分）";
		} else {
			timeText = "（还剩0天0小时"+minuteText+"分）";
		}
		return timeText;
	}
	
	public static String strToDateStr(String date){
		
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");   
		ParsePosition pos = new ParsePosition(0);   
		// Text that does not match yyyy-MM-dd HH:mm:ss makes parse return null rather than throw.
		Date strtodate = formatter.parse(date, pos); 
		SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy.MM.dd"); 
		return formatter2.format(strtodate);
	}

	/**
	 * Hours are not wrapped at 24, so 90000 s gives "25". Minutes and seconds wrap at 60: 3725 s
	 * gives "01", "02" and "05".
	 */
	public static String getHour(long second) {
		long minute = second / 60;
		long hour = minute / 60;
		return addZero(hour);
	}

	public static String getMinute(long second) {
		long minute = second / 60;
		long minuteText = minute % 60;
		return addZero(minuteText);
	}

	public static String getSecond(long second) {
		long secondText = second % 60;
		return addZero(secondText);
	}

	/**
	 * Pads single digits with a leading zero. Larger values are left as they are, so 100 stays
	 * "100".
	 */
	private static String addZero(long num) {
		if (num < 10) {
			return "0" + num;
		} else {
			return "" + num;
		}
	}
}
