// Stand-in for the AdColony SDK's entry point. configure tells the availability listeners of each
// zone whether the network has an ad for it; pause and resume do nothing. The network side is set by
// hasAds and skips.
package com.jirbo.adcolony;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AdColony {
	/** The network side: whether it has ads, and whether the viewer skips them. */
	public static boolean hasAds = true;
	public static boolean skips = false;

	static final Handler handler = new Handler(Looper.getMainLooper());
	private static final List<AdColonyAdAvailabilityListener> listeners = new ArrayList<AdColonyAdAvailabilityListener>();
	private static List<String> zones = new ArrayList<String>();
	static AdColonyUserMetadata userMetadata;

	public static void addAdAvailabilityListener(AdColonyAdAvailabilityListener listener) {
		listeners.add(listener);
	}

	public static void setUserMetadata(AdColonyUserMetadata metadata) {
		userMetadata = metadata;
	}

	public static void configure(Activity activity, String clientOptions, String appId, String... zoneIds) {
		zones = Arrays.asList(zoneIds);
		handler.post(new Runnable() {
			@Override
			public void run() {
				for (String zone : zones) {
					for (AdColonyAdAvailabilityListener listener : listeners) {
						listener.onAdColonyAdAvailabilityChange(hasAds, zone);
					}
				}
			}
		});
	}

	static boolean isZoneReady(String zoneId) {
		return hasAds && zones.contains(zoneId);
	}

	public static void pause() {
	}

	public static void resume(Activity activity) {
	}
}
