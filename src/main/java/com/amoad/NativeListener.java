/*
 * Bridges the package's internal ad callbacks to an optional public AMoAdNativeListener. When a
 * listener is present, each received event is forwarded with its Result converted to the
 * listener's enum, and the error is dropped. When no listener is set, the event goes instead to an
 * empty onXxxCompleted hook, which a subclass can override because the class is not final. Clicks
 * have no such fallback.
 */
package com.amoad;

import android.view.View;

class NativeListener {
	private final AMoAdNativeListener mListener;

	NativeListener(AMoAdNativeListener listener) {
		mListener = listener;
	}

	void onReceived(String appId, String zoneId, View view, Result result, AMoAdError error) {
		if (mListener != null) {
			mListener.onReceived(appId, zoneId, view, convert(result));
		} else {
			onAdCompleted(appId, zoneId, view, result, error);
		}
	}

	void onIconReceived(String appId, String zoneId, View view, Result result, AMoAdError error) {
		if (mListener != null) {
			mListener.onIconReceived(appId, zoneId, view, convert(result));
		} else {
			onIconCompleted(appId, zoneId, view, result, error);
		}
	}

	/**
	 * Empty by default; runs only when no listener was given.
	 */
	void onIconCompleted(String appId, String zoneId, View view, Result result, AMoAdError error) {
		
	}

	void onImageReceived(String appId, String zoneId, View view, Result result, AMoAdError error) {
		if (mListener != null) {
			mListener.onImageReceived(appId, zoneId, view, convert(result));
		} else {
			onImageCompleted(appId, zoneId, view, result, error);
		}
	}

	void onImageCompleted(String appId, String zoneId, View view, Result result, AMoAdError error) {
		
	}

	void onClicked(String appId, String zoneId, View view) {
		if (mListener != null) {
			mListener.onClicked(appId, zoneId, view);
		}
	}

	void onAdCompleted(String appId, String zoneId, View view, Result result, AMoAdError error) {
		
	}

	/**
	 * Success and Empty map one-to-one, while Failure and any other constant fall to Failure.
	 */
	static AMoAdNativeListener.Result convert(Result result) {
		final AMoAdNativeListener.Result cResult;

		switch (result) {
		case Success: {
			cResult = AMoAdNativeListener.Result.Success;
			break;
		}
		case Empty: {
			cResult = AMoAdNativeListener.Result.Empty;
			break;
		}
		case Failure:
		default: {
			cResult = AMoAdNativeListener.Result.Failure;
			break;
		}
		}

		return cResult;
	}
}
