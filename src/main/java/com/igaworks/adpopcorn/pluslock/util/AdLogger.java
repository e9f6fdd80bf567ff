package com.igaworks.adpopcorn.pluslock.util;

import android.content.Context;
import android.util.Log;

public class AdLogger {

	/**
	 * level is an android.util.Log priority (2 verbose, 3 debug, ...).
	 */
	public static void log(Context context, String tag, String message, int level) {
		Log.println(level, tag, message);
	}
}
