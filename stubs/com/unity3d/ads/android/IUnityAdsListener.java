// Stand-in for the Unity Ads SDK's listener interface: the callbacks its stand-in makes.
package com.unity3d.ads.android;

public interface IUnityAdsListener {
	void onFetchCompleted();

	void onFetchFailed();

	void onShow();

	void onVideoStarted();

	void onVideoCompleted(String videoId, boolean skipped);

	void onHide();
}
