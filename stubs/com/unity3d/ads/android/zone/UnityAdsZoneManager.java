// Stand-in for the Unity Ads SDK's zone manager: every named zone is known to the network.
package com.unity3d.ads.android.zone;

public class UnityAdsZoneManager {
	public String getZone(String zoneId) {
		return zoneId.isEmpty() ? null : zoneId;
	}
}
