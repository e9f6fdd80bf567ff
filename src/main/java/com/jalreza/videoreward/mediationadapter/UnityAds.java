/*
 * Adapts the Unity Ads SDK to the reward-video mediation base class. init only records the game id
 * and a spot-to-zone map. The SDK itself is initialised lazily by the first fetch whose server
 * parameters match those values, with the instance's listener reporting load, failure, start,
 * reward and close through the base class. Later fetches reuse the SDK, swapping in the current
 * activity and listener and running the fetch-completed check directly. show plays the zone taken
 * during fetch, passing the media user id as reward data when one is set.
 */
package com.jalreza.videoreward.mediationadapter;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.jalreza.common.AndroidManifest;
import com.jalreza.common.Log;
import com.jalreza.videoreward.AdstirVideoRewardConfig;
import com.jalreza.videoreward.AdstirVideoRewardParam;
import com.jalreza.videoreward.AdstirVideoRewardResult;
import com.jalreza.videoreward.AdstirVideoRewardSpot;
import com.unity3d.ads.android.IUnityAdsListener;
import com.unity3d.ads.android.webapp.UnityAdsWebData;
import com.unity3d.ads.android.zone.UnityAdsZoneManager;

import java.util.ArrayList;
import java.util.HashMap;

public class UnityAds extends AdapterBase {
	private final static String NAME = "UnityAds";
	private static String gameId;
	@SuppressLint("UseSparseArrays")
	public static HashMap<Integer, String> zoneIds = new HashMap<Integer, String>();
	/**
	 * Process-wide flag: UnityAds.init is called at most once, by the first matching fetch.
	 */
	private static boolean initialized = false;
	AdstirVideoRewardResult result;
	/**
	 * Spot of the latest fetch call; every callback reports against it.
	 */
	int spot_no;
	String zoneId;

	IUnityAdsListener listener = new IUnityAdsListener() {
		public void onVideoStarted() {
			Log.d("onVideoStarted");
			onStart();
		}

		public void onVideoCompleted(String videoId, boolean skipped) {

			Log.d("onVideoCompleted skipped:" + skipped);

			// A fresh result per completed video: not skipped means SHOWN plus a reward, skipped
			// means SKIPPED plus a cancelled reward, and finish is reported in both cases.
			result = new AdstirVideoRewardResult();
			if (!skipped) {
				result.setStatus(AdstirVideoRewardResult.Status.SHOWN);
				onReward();
			} else {
				result.setStatus(AdstirVideoRewardResult.Status.SKIPPED);
				onRewardCanceled();
			}
			onFinished(result);
		}

		public void onShow() {
			Log.d("onShow");
		}

		@Override
		public void onHide() {
			Log.d("onHide");
			onClose();
		}

		public void onFetchFailed() {
			Log.d("onFetchFailed");
			onFailed(spot_no);

		}

		public void onFetchCompleted() {
			// A null zone fails the spot; otherwise the zone is selected in the SDK before
			// checking whether it can be shown.
			if (zoneId == null) {
				onFailed(spot_no);
			} else {
				com.unity3d.ads.android.UnityAds.setZone(zoneId);
				if (UnityAds.canShowZone(zoneId)) {
					Log.d("onFetchCompleted");
					onLoad(spot_no);
				} else {
					Log.d("onFetchCompleted::But error.");
					onFailed(spot_no);
				}
			}
		}
	};

	public static void init(Activity activity,
			ArrayList<AdstirVideoRewardConfig> configs, String mediaUserId) {

		// Stored on the class so show can add it to the reward data.
		UnityAds.mediaUserId = mediaUserId;

		try {
			synchronized (zoneIds) {

				int spot;
				AdstirVideoRewardParam param;

				for (AdstirVideoRewardConfig config : configs) {
					if (config.getClassName().equals("UnityAds")) {
						for (AdstirVideoRewardSpot s : config.getSpots()) {
							spot = s.getSpot();
							param = s.getParam();
							// The game id is overwritten for each spot, so the last configured one
							// is the one kept.
							gameId = param.getParameter("gameID");
							zoneIds.put(spot, param.getParameter("zoneID"));
						}

					}
				}
			}
		} catch (Exception e) {
			Log.e(e);
		}
	}

	@Override
	public void show(int spot) {
		try {
			// Nothing is shown until a fetch has set zoneId.
			if (zoneId == null) {
				return;
			}

			if (canShowZone(zoneId)) {
				final HashMap<String, Object> rewardData = new HashMap<String, Object>();
				if (mediaUserId != null) {
					rewardData.put("sid", mediaUserId);
				}
				try {
					com.unity3d.ads.android.UnityAds.setZone(zoneId);
				} catch (IllegalStateException e) {
					Log.d(e);
				}
				com.unity3d.ads.android.UnityAds.show(rewardData);
			}
		} catch (Exception e) {
			Log.e(e);
		}
	}

	@Override
	public void pause() {

	}

	@Override
	public void resume(Activity activity) {
		// Pause and destroy do nothing; resume only points the SDK at the new activity.
		com.unity3d.ads.android.UnityAds.changeActivity(activity);
	}

	@Override
	public void destroy() {

	}

	@Override
	public void fetch(int spot_no) {
		Log.d("UnityAds fetch " + spot_no);
		// Kept on the instance so the listener's callbacks can report against this spot.
		this.spot_no = spot_no;
		if (!AndroidManifest.hasActivities(activity.getApplicationContext(),
				"com.unity3d.ads.android.view.UnityAdsFullscreenActivity")) {
			Log.e("There has no definition of the UnityAds's activitiy in AndroidManifest.xml. Please check the manual.");
			onFailed(spot_no);
		} else {
			load();
		}
	}

	private void load() {
		Log.d("gameId = " + gameId);
		// Example: init stored zone "z1" for spot 2, so fetch(2) proceeds only if the server
		// parameters also carry zoneID "z1" and the same game id; otherwise it falls through to
		// onFailed.
		zoneId = zoneIds.get(spot_no);

		String newZoneId = getParameters().get("zoneID");
		String newGameId = getParameters().get("gameID");

		if (zoneId != null && newZoneId != null && zoneId.equals(newZoneId)) {
			if (gameId != null && newGameId != null
					&& gameId.equals(newGameId)) {
				try {
					if (!initialized) {
						com.unity3d.ads.android.UnityAds.init(activity,
								newGameId, listener);
						initialized = true;
					} else {
						com.unity3d.ads.android.UnityAds
								.changeActivity(activity);
						com.unity3d.ads.android.UnityAds
								.setListener(listener);
						listener.onFetchCompleted();
					}
					// Returns on success; an exception while initialising is logged and falls
					// through to fail the spot.
					return;
				} catch (Exception e) {
					Log.e(e);
				}
			}
		}
		onFailed(spot_no);
	}

	/**
	 * A non-empty id gives true only when the SDK's zone manager knows the zone and canShow
	 * agrees, and false when the manager or zone is missing; a null or empty id skips the lookup
	 * and asks canShow alone.
	 */
	static public boolean canShowZone(String zoneId) {

		boolean returnValue = false;
		if ((zoneId != null) && (!zoneId.isEmpty())) {
			final UnityAdsZoneManager zoneManager = UnityAdsWebData
					.getZoneManager();
			if (zoneManager != null) {
				if (zoneManager.getZone(zoneId) != null) {
					returnValue = com.unity3d.ads.android.UnityAds.canShow();
				}
			}
		} else {
			returnValue = com.unity3d.ads.android.UnityAds.canShow();
		}
		return returnValue;
	}
}
