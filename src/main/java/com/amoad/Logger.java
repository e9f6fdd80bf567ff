/*
 * Forwards a warning with its stack trace to the Android log under the given tag.
 */
package com.amoad;

import android.util.Log;

final class Logger {
	static void w(String tag, Throwable t) {
		Log.w(tag, t);
	}
}
