/*
 * Adapts the AdColony SDK to the reward-video mediation base class. The static init records the
 * app id and a two-way spot/zone mapping for each configured spot. It then configures the SDK once
 * on the UI thread, or only resumes it on later calls. SDK availability changes land in a static
 * listener that stores the spot's status and re-runs fetch on the adapter waiting for that spot,
 * which then reports load or failure. show plays a V4VC ad for the zone taken during fetch, and
 * the ad callbacks turn the outcome into a result, then signal finish and close.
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
import com.jirbo.adcolony.AdColonyAd;
import com.jirbo.adcolony.AdColonyAdAvailabilityListener;
import com.jirbo.adcolony.AdColonyAdListener;
import com.jirbo.adcolony.AdColonyException;
import com.jirbo.adcolony.AdColonyV4VCAd;

import java.util.ArrayList;
import java.util.HashMap;

public class AdColony extends AdapterBase implements AdColonyAdListener {
	private final static String NAME = "AdColony";
	public static String appId;
	/**
	 * Set by each constructor call, so it refers to the most recently created adapter.
	 */
	static AdColony lastInstance;
	@SuppressLint("UseSparseArrays")
	public static HashMap<Integer, String> zoneIds = new HashMap<Integer, String>();
	public static HashMap<String, Integer> spots = new HashMap<String, Integer>();
	/**
	 * Makes init configure the SDK only once and lets pause and resume reach the SDK only after
	 * that.
	 */
	static boolean configured = false;

	private AdColonyV4VCAd v4vc_ad;
	private String zoneId;
	private AdstirVideoRewardResult result;

	public AdColony() {
		super();
		lastInstance = this;
		result = new AdstirVideoRewardResult();
	}

	@Override
	public void fetch(int spot) {

		// Fails the spot at once if any of the SDK's three activities is not declared in the
		// manifest.
		if (!AndroidManifest.hasActivities(activity.getApplicationContext(),
				"com.jirbo.adcolony.AdColonyOverlay",
				"com.jirbo.adcolony.AdColonyFullscreen",
				"com.jirbo.adcolony.AdColonyBrowser")) {
			Log.e("There has no definition of the AdColony's activities in AndroidManifest.xml. Please check the manual.");

			onFailed(spot);

		} else {
			// The availability stored for this spot: null before the SDK has reported on it,
			// otherwise whether an ad is available.
			final Boolean status = initialized.get(spot);

			Log.d("Adcolony:status:" + status);

			if (status == null) {
				Log.d("Adcolony::fetch Not initialized");
				// Waits for the zone's availability, which fetches again through instances.
				instances.append(spot, this);

			} else if (status == true) {
				String newZoneId = zoneIds.get(spot);

				// Kept on the instance because show builds its ad from this zone.
				zoneId = getParameters().get("zoneID");

				// onLoad fires only when the server parameters still match the app and zone passed
				// to init; on a mismatch the spot fails.
				if (appId.equals(getParameters().get("appID")) && zoneId != null
						&& zoneId.equals(newZoneId)) {
					onLoad(spot);
				} else {
					onFailed(spot);
				}
			} else if (status == false) {
				onFailed(spot);
			}
		}
	}

	/**
	 * Records the availability of a zone's spot and fetches again for the adapter waiting on it.
	 */
	static final AdColonyAdAvailabilityListener availabilityListener = new AdColonyAdAvailabilityListener() {
		@Override
		public void onAdColonyAdAvailabilityChange(boolean available, String zoneId) {
			// Zones not registered through init have no spot and are ignored.
			Integer spot = spots.get(zoneId);
			if (spot != null) {
				// Example: the zone for spot 3 becomes available, so initialized maps 3 to true.
				// The adapter that queued itself for spot 3 then fetches again, this time reaching
				// onLoad or onFailed.
				initialized.put(spot, available);
				AdapterBase instance = instances.get(spot);
				if (instance != null) {
					instance.fetch(spot);
				}
			}
		}
	};

	public static void init(Activity activity,
			ArrayList<AdstirVideoRewardConfig> configs, final String mediaUserId) {
		try {
			// Both maps are filled under this lock; appId is overwritten for each spot, so the
			// last configured spot's value is the one used.
			synchronized (zoneIds) {

				int spot;
				AdstirVideoRewardParam param;
				for (AdstirVideoRewardConfig config : configs) {
					if (config.getClassName().equals("AdColony")) {
						for (AdstirVideoRewardSpot v : config.getSpots()) {
							spot = v.getSpot();
							param = v.getParam();
							appId = param.getParameter("appID");
							zoneIds.put(spot, param.getParameter("zoneID"));
							spots.put(param.getParameter("zoneID"), spot);
						}
					}
				}
			}

			if (!configured) {
				configured = true;

				// Setup runs on the UI thread: user metadata first, then the availability listener
				// is registered, then configure receives the app id and every zone id collected so
				// far.
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						com.jirbo.adcolony.AdColonyUserMetadata userInfo = new com.jirbo.adcolony.AdColonyUserMetadata();
						if (mediaUserId != null) {
							userInfo.setUserID(mediaUserId);
						}
						com.jirbo.adcolony.AdColony.setUserMetadata(userInfo);
						com.jirbo.adcolony.AdColony.addAdAvailabilityListener(availabilityListener);
						com.jirbo.adcolony.AdColony.configure(activity,
								"version:mediation_v0.1.0,store:google",
								appId,
								zoneIds.values().toArray(new String[] {}));
					}
				});
			} else {
				// The SDK is already configured, so a repeat init only resumes it with this
				// activity.
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						com.jirbo.adcolony.AdColony.resume(activity);
					}
				});
			}
		} catch (Exception e) {
			Log.e(e);
		}
	}

	@Override
	public void show(int spot) {
		Log.d("AdColony show:" + zoneId);
		// Builds a new ad on each call for the zone stored by the last fetch and registers this
		// adapter for its callbacks.
		v4vc_ad = new AdColonyV4VCAd(zoneId);
		v4vc_ad.withListener(this);
		if (v4vc_ad != null) {
			v4vc_ad.show();
		}
	}

	@Override
	public void pause() {
		try {
			if (configured) {
				com.jirbo.adcolony.AdColony.pause();
				Log.d("AdColony.pause");
			}
		} catch (AdColonyException e) {
			Log.e(e);
		}
	}

	@Override
	public void resume(Activity activity) {
		try {
			if (configured) {
				com.jirbo.adcolony.AdColony.resume(activity);
				Log.d("AdColony.resume with Activity");
			}
		} catch (com.jirbo.adcolony.AdColonyException e) {
			Log.e(e);
		}
	}

	@Override
	public void destroy() {

		// Detaches this adapter from the last ad so later SDK callbacks do not reach it.
		if (v4vc_ad != null) {
			v4vc_ad.withListener(null);
		}

	}

	@Override
	public void onAdColonyAdAttemptFinished(AdColonyAd ad) {
		// The first matching outcome sets the status; if none matches, the status from an earlier
		// show stays, because one result object is reused for the adapter's lifetime.
		if (ad.shown()) {
			result.setStatus(AdstirVideoRewardResult.Status.SHOWN);
		} else if (ad.notShown()) {
			result.setStatus(AdstirVideoRewardResult.Status.NOTSHOWN);
		} else if (ad.skipped()) {
			result.setStatus(AdstirVideoRewardResult.Status.SKIPPED);
		} else if (ad.noFill()) {
			result.setStatus(AdstirVideoRewardResult.Status.NOFILL);
		} else if (ad.canceled()) {
			result.setStatus(AdstirVideoRewardResult.Status.CANCELED);
		}
		// Finish is reported before close.
		onFinished(result);
		onClose();
	}

	@Override
	public void onAdColonyAdStarted(AdColonyAd ad) {
		onStart();
	}
}
