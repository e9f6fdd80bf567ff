/*
 * Drives AdstirVideoReward against an AdServiceStandIn that serves a mediation config at
 * /video/<media id>. Every listener callback is recorded as "name spot", in order. Each test puts
 * a config naming one adapter, initialises, loads a spot and waits for the first callback by
 * idling the main looper. The recorded list is then compared as a whole, so both the order and the
 * count of callbacks matter.
 */
package com.jalreza.videoreward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import adservice.AdServiceStandIn;

@RunWith(RobolectricTestRunner.class)
public class AdstirVideoRewardTest {
	private AdServiceStandIn service;
	private Activity activity;
	private final List<String> calls = new ArrayList<String>();

	private final AdstirVideoRewardListener listener = new AdstirVideoRewardListener() {
		public void onLoad(int spot) { calls.add("load " + spot); }
		public void onFailed(int spot) { calls.add("failed " + spot); }
		public void onStart(int spot) { calls.add("start " + spot); }
		public void onStartFailed(int spot) { calls.add("startFailed " + spot); }
		public void onFinished(int spot) { calls.add("finished " + spot); }
		public void onReward(int spot) { calls.add("reward " + spot); }
		public void onRewardCanceled(int spot) { calls.add("canceled " + spot); }
		public void onClose(int spot) { calls.add("close " + spot); }
	};

	@Before
	public void setUp() throws Exception {
		service = new AdServiceStandIn(0);
		// Pointing this property at the local server makes the config come from the body put for
		// the test.
		System.setProperty(AdstirVideoReward.SERVER_PROPERTY, service.url());
		activity = Robolectric.setupActivity(Activity.class);
	}

	@After
	public void tearDown() {
		// UnityAds.hasAds is a static flag shared by every test. noFillGivesOnFailed clears it, so
		// it is set back here.
		com.unity3d.ads.android.UnityAds.hasAds = true;
		service.stop();
	}

	@Test
	public void noFillGivesOnFailed() throws Exception {
		service.put("/video/media-nofill", "{\"adapters\":[{\"className\":\"UnityAds\",\"spots\":"
				+ "[{\"spot\":1,\"params\":{\"gameID\":\"g1\",\"zoneID\":\"z1\"}}]}]}");
		// With no ad available, load must report failure and the later show must fail to start,
		// giving exactly two callbacks.
		com.unity3d.ads.android.UnityAds.hasAds = false;

		AdstirVideoReward.init(activity, "media-nofill", new int[]{1});
		AdstirVideoReward video = new AdstirVideoReward(activity, "media-nofill", 1);
		video.setAdstirVideoRewardListener(listener);
		video.load();
		awaitCall();
		video.showRewardVideo();

		assertEquals("[failed 1, startFailed 1]", calls.toString());
	}

	@Test
	public void adColonySpotOfAnotherAppThanTheConfiguredOneFails() throws Exception {
		service.put("/video/media-adcolony", "{\"adapters\":[{\"className\":\"AdColony\",\"spots\":["
				+ "{\"spot\":1,\"params\":{\"appID\":\"app1\",\"zoneID\":\"vz1\"}},"
				+ "{\"spot\":2,\"params\":{\"appID\":\"app2\",\"zoneID\":\"vz2\"}}]}]}");

		// The two spots name different AdColony apps. After initialising both, loading spot 1 is
		// expected to fail with no other callback.
		AdstirVideoReward.init(activity, "media-adcolony", new int[]{1, 2});
		AdstirVideoReward video = new AdstirVideoReward(activity, "media-adcolony", 1);
		video.setAdstirVideoRewardListener(listener);
		video.load();
		awaitCall();

		assertEquals("[failed 1]", calls.toString());
	}

	private void awaitCall() throws InterruptedException {
		// Waits up to 500 rounds of 10 ms, about five seconds, for the first callback.
		for (int i = 0; i < 500 && calls.isEmpty(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		// One more idle runs anything queued right after the first callback, so extra callbacks
		// also show up in the compared list.
		shadowOf(Looper.getMainLooper()).idle();
		if (calls.isEmpty()) {
			fail("no callback");
		}
	}
}
