// Stand-in for the Unity Ads SDK's web data holder: its zone manager exists once the SDK is initialised.
package com.unity3d.ads.android.webapp;

import com.unity3d.ads.android.zone.UnityAdsZoneManager;

public class UnityAdsWebData {
	private static UnityAdsZoneManager zoneManager;

	public static void start() {
		zoneManager = new UnityAdsZoneManager();
	}

	public static UnityAdsZoneManager getZoneManager() {
		return zoneManager;
	}
}
