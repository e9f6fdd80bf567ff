package com.jalreza.common;

/**
 * Logging of the reward video SDK under one tag.
 */
public class Log {
	private static final String TAG = "VideoReward";

	public static void d(String msg) {
		android.util.Log.d(TAG, msg);
	}

	public static void d(Throwable t) {
		android.util.Log.d(TAG, "", t);
	}

	public static void e(String msg) {
		android.util.Log.e(TAG, msg);
	}

	public static void e(Throwable t) {
		android.util.Log.e(TAG, "", t);
	}
}
