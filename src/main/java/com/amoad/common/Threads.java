package com.amoad.common;

import android.content.Context;
import android.os.Handler;

public final class Threads {
	/**
	 * Runs the task later on the UI thread of the context, whatever thread calls.
	 */
	public static void startOnUiThread(Context context, Runnable task) {
		new Handler(context.getMainLooper()).post(task);
	}
}
