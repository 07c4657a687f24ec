/*
 * Thin static wrappers. showLogs always logs at error level, turning an int into its decimal text
 * first. showToast shows a long toast from either a string resource id or literal text.
 */
package com.evdelix.app.util;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class LogUtils {
	
	private Context context;

	public static void showLogs(String tag, String strLogs) {

		Log.e(tag, strLogs);
	}

	public static void showLogs(String tag, int strLogs) {

		Log.e(tag, strLogs + "");
	}

	public static void showToast(Context context, int toastResource) {

		Toast.makeText(context,toastResource, Toast.LENGTH_LONG).show();
	}

	public static void showToast(Context context , String toastResource) {
		
		Toast.makeText(context, toastResource, Toast.LENGTH_LONG).show();
	}

}
