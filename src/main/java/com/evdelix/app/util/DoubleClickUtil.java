/*
 * Debounces clicks with one shared static timestamp. A call reports a repeat if too little time
 * has passed since the last accepted click; otherwise it records the current time. Both overloads
 * read and update the same timestamp.
 */
package com.evdelix.app.util;

public class DoubleClickUtil {

	// 两次点击按钮之间的点击间隔不能少于400毫秒
	private static long lastTimer = 0;

	public static synchronized boolean isDoubleClick() {
		boolean flag = false;

		long tempTime = System.currentTimeMillis();

		if (tempTime - lastTimer < 400) {
			flag = true;
		} else {
			lastTimer = tempTime;
			flag = false;
		}
		return flag;
	}
	
	public static synchronized boolean isDoubleClick(int time) {
		boolean flag = false;
		
		long tempTime = System.currentTimeMillis();
		
		if (tempTime - lastTimer < time) {
			flag = true;
		} else {
			lastTimer = tempTime;
			flag = false;
		}
		return flag;
	}
}
