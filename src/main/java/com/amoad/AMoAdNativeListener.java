/*
 * Callbacks for a native ad of a spot and tag: the ad, its icon and its image each report a
 * Result, and clicks report the view.
 */
package com.amoad;

import android.view.View;

public interface AMoAdNativeListener {
	enum Result {
		Success, Empty, Failure
	}

	void onReceived(String sid, String tag, View view, Result result);

	void onIconReceived(String sid, String tag, View view, Result result);

	void onImageReceived(String sid, String tag, View view, Result result);

	void onClicked(String sid, String tag, View view);
}
