/*
 * Stand-in for the ad SDK's logger (the SDK itself can't be had here). Writes to android.util.Log
 * under one tag and holds the debug flag that PokktManager.setDebug sets.
 */
package com.app.pokktsdk.util;

import android.util.Log;

public class Logger {

	private static final String TAG = "AdSDK";

	private static boolean shouldLog = false;

	public static void d(String message) {
		Log.d(TAG, message);
	}

	public static void e(String message) {
		Log.e(TAG, message);
	}

	public static void printStackTrace(String message, Throwable throwable) {
		Log.e(TAG, message, throwable);
	}

	public static boolean getShouldLog() {
		return shouldLog;
	}

	public static void setShouldLog(boolean shouldLog) {
		Logger.shouldLog = shouldLog;
	}
}
