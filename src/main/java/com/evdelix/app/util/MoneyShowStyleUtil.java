/*
 * Formats an amount string for display and returns "0" if the text cannot be parsed.
 */
package com.evdelix.app.util;

import java.math.BigDecimal;

public class MoneyShowStyleUtil {

	/**
	 * 金额显示格式转换
	 *
	 */
	public static String transform(String money) {
		try {
			double monetDouble = Double.parseDouble(money);
			if (monetDouble < 10000) {
				if (money.endsWith(".00")) {
					money = money.substring(0, money.length() - 3);
				}
			} else {
				// Amounts of 10000 or more are shifted four places and cut, not rounded, to two
				// decimals. For example, 12345.678 becomes 1.2345678, then "1.23万". Below 10000,
				// "50.00" becomes "50" and "50.5" is kept as given.
				BigDecimal bg = BigDecimal.valueOf(monetDouble).movePointLeft(4);
				money = bg.setScale(2, BigDecimal.ROUND_DOWN) + "万";
			}
		} catch (Exception e) {
			LogUtil.d("MoneyShowStyleUtil", "e="+e);
			money = "0";
		}
		return money;
	}

}
