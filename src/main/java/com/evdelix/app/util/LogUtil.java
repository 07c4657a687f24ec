/*
 * Each level method logs the tag and message to Android logcat at its own level, then passes the
 * same pair to LogWriter.writeLog.
 */
package com.evdelix.app.util;

import android.util.Log;

import com.wenming.library.save.imp.LogWriter;

public class LogUtil {
	
	public static boolean isDebug = false;
	
	public static void d(String tag, String msg){
		Log.d(tag, msg);
		LogWriter.writeLog(tag, msg);
	}
	
	public static void i(String tag, String msg){
		Log.i(tag, msg);
		LogWriter.writeLog(tag, msg);
	}
	
	public static void w(String tag, String msg){
		Log.w(tag, msg);
		LogWriter.writeLog(tag,msg);
	}
	
	public static void e(String tag, String msg){
		Log.e(tag, msg);
		LogWriter.writeLog(tag,msg);
	}
}
