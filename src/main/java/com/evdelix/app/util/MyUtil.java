/*
 * Two helpers: one puts text on the system clipboard, the other trims trailing zeros from a price
 * string.
 */
package com.evdelix.app.util;

import android.content.ClipboardManager;
import android.content.Context;

public class MyUtil {

	/**
	 * 复制
     */
	public static void copy(Context context,String copyContent) {
		ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		clipboardManager.setText(copyContent);
	}

	public static String isEndWithZero(String price) {
		if (price == null || "".equals(price)) {
			return "";
		} else {
			// Only the text after the first dot is examined. "12.00" becomes "12" and "12.30"
			// becomes "12.3", while "12.5" is unchanged.
			if (price.indexOf(".") != -1) {
				String afterDot = price.substring(price.indexOf(".") + 1,
						price.length());
				if ("00".equals(afterDot)) {
					price = price.substring(0, price.indexOf("."));
				} else if ('0' == afterDot.charAt(afterDot.length() - 1)) {
					price = price.substring(0, price.length() - 1);
				}
			}
		}
		return price;
	}
}
