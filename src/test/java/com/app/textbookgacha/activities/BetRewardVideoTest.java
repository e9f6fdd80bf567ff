package com.app.textbookgacha.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.app.textbookgacha.GlobalState;
import com.app.textbookgacha.R;
import com.jalreza.videoreward.AdstirVideoReward;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import adservice.AdServiceStandIn;

/**
 * The bet screen's reward video through each mediation adapter, as the ad service's config assigns
 * the screen's spot (1).
 */
@RunWith(RobolectricTestRunner.class)
public class BetRewardVideoTest {
	private AdServiceStandIn service;

	@Before
	public void setUp() throws Exception {
		service = new AdServiceStandIn(0);
		System.setProperty(AdstirVideoReward.SERVER_PROPERTY, service.url());
	}

	@After
	public void tearDown() {
		com.unity3d.ads.android.UnityAds.skips = false;
		service.stop();
	}

	@Test
	public void finishedVideoThroughUnityAdsPaysOnce() throws Exception {
		assertEquals(2000, watchVideo("UnityAds", "\"gameID\":\"g1\",\"zoneID\":\"rewardedVideo\""));
	}

	@Test
	public void finishedVideoThroughAdColonyPaysOnce() throws Exception {
		assertEquals(2000, watchVideo("AdColony", "\"appID\":\"app1\",\"zoneID\":\"vz1\""));
	}

	@Test
	public void skippedVideoPaysNothing() throws Exception {
		com.unity3d.ads.android.UnityAds.skips = true;
		assertEquals(0, watchVideo("UnityAds", "\"gameID\":\"g1\",\"zoneID\":\"rewardedVideo\""));
	}

	/** Opens the bet screen, shows its loaded reward video and returns the coins it paid. */
	private long watchVideo(String adapter, String params) throws Exception {
		// The config places spot 1 under the named adapter with params spliced in as given, so
		// params must be JSON member text.
		service.put("/video/" + RuntimeEnvironment.getApplication().getString(R.string.adstir_reward_media_id),
				"{\"adapters\":[{\"className\":\"" + adapter + "\",\"spots\":[{\"spot\":1,\"params\":{" + params + "}}]}]}");
		final BetActivity activity = Robolectric.buildActivity(BetActivity.class).setup().get();
		// Loading runs on other threads: the loop runs up to 500 rounds of looper and 10 ms sleep,
		// and the assertion fails if the ad is still not loaded.
		for (int i = 0; i < 500 && !activity.rewardAdLoaded; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		assertTrue(activity.rewardAdLoaded);

		final long before = GlobalState.coinBalance;
		activity.rewardAd.showRewardVideo();
		// Running the looper delivers the reward callback before the balance is read again.
		shadowOf(Looper.getMainLooper()).idle();
		return GlobalState.coinBalance - before;
	}
}
