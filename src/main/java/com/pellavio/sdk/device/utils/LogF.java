package com.pellavio.sdk.device.utils;

import android.util.Log;

/**
 * The SDK's log: written to logcat only when debug mode is on.
 */
public class LogF {
	private static final String TAG = "PellavioSDK";
	/**
	 * Off by default; setDebug(true) turns logcat output on.
	 */
	private static boolean debug = false;

	public static void setDebug(boolean option) {
		debug = option;
	}

	public static void i(String msg) {
		if (debug) {
			// String.valueOf lets a null message log as "null".
			Log.i(TAG, String.valueOf(msg));
		}
	}
}
