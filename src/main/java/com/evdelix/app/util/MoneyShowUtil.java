/*
 * Cuts a decimal string to at most two fractional digits, without rounding, and drops trailing
 * zeros. Text with no dot is returned unchanged.
 */
package com.evdelix.app.util;

public class MoneyShowUtil {

	public static String moneyNum(String num) {
		String[] numArray = num.split("\\.");
		if (numArray.length > 1) {
			if (numArray[1].length() == 1) {
				if ("0".equals(numArray[1])) {
					num = numArray[0];
				}
			} else if (numArray[1].length() > 1) {
				// Examples: "3.456" becomes "3.45", "3.40" becomes "3.4", and "3.00" becomes "3".
				// A single-digit fraction is changed only when it is "0", so "3.0" becomes "3" and
				// "3.5" stays.
				numArray[1] = numArray[1].substring(0, 2);
				num = numArray[0] + "." + numArray[1];
				if (numArray[1].endsWith("00")) {
					num = numArray[0];
				} else if (numArray[1].endsWith("0")) {
					num = num.substring(0, num.length() - 1);
				}
			}
		}
		return num;
	}

}
