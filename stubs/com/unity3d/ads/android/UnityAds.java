// Stand-in for the Unity Ads SDK's entry point. It answers as the network would: init reports the
// fetch (completed while the network has ads, else failed), show "plays" the ad by calling its listener
// back (shown, started, completed or skipped, hidden). The network side is set by hasAds and skips.
package com.unity3d.ads.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.unity3d.ads.android.webapp.UnityAdsWebData;

import java.util.HashMap;

public class UnityAds {
	/** The network side: whether it has an ad to give, and whether the viewer skips it. */
	public static boolean hasAds = true;
	public static boolean skips = false;

	private static final Handler handler = new Handler(Looper.getMainLooper());
	private static IUnityAdsListener listener;
	private static boolean showing;

	public static void init(Activity activity, String gameId, IUnityAdsListener listener) {
		UnityAds.listener = listener;
		UnityAdsWebData.start();
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (hasAds) {
					UnityAds.listener.onFetchCompleted();
				} else {
					UnityAds.listener.onFetchFailed();
				}
			}
		});
	}

	public static void changeActivity(Activity activity) {
	}

	public static void setListener(IUnityAdsListener listener) {
		UnityAds.listener = listener;
	}

	public static void setZone(String zoneId) {
	}

	public static boolean canShow() {
		return UnityAdsWebData.getZoneManager() != null && hasAds && !showing;
	}

	public static boolean show(HashMap<String, Object> options) {
		if (!canShow()) {
			return false;
		}
		showing = true;
		final IUnityAdsListener target = listener;
		handler.post(new Runnable() {
			@Override
			public void run() {
				target.onShow();
				target.onVideoStarted();
				target.onVideoCompleted("video", skips);
				showing = false;
				target.onHide();
			}
		});
		return true;
	}
}
