package com.app.textbookgacha.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import adservice.AdServiceStandIn;

/**
 * The main screen's reward video (spot 2) through AdstirVideoReward, as the ad service's config
 * assigns it to Unity Ads: the present button and the out-of-coins offer.
 */
@RunWith(RobolectricTestRunner.class)
public class MainRewardVideoTest {
	private AdServiceStandIn service;

	@Before
	public void setUp() throws Exception {
		service = new AdServiceStandIn(0);
		System.setProperty(AdstirVideoReward.SERVER_PROPERTY, service.url());
		service.put("/video/" + RuntimeEnvironment.getApplication().getString(R.string.adstir_reward_media_id),
				"{\"adapters\":[{\"className\":\"UnityAds\",\"spots\":[{\"spot\":2,\"params\":{\"gameID\":\"g1\",\"zoneID\":\"rewardedVideo\"}}]}]}");
	}

	@After
	public void tearDown() {
		com.unity3d.ads.android.UnityAds.skips = false;
		com.unity3d.ads.android.UnityAds.hasAds = true;
		service.stop();
	}

	@Test
	public void presentShowsOnEveryTenthVisitAndItsFinishedVideoPays7000Once() throws Exception {
		// Starting the visit count at 8 makes the first launch here leave the present hidden and
		// the second show it.
		GlobalState.itemCount = 8;
		View hidden = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.rw_reward214);
		assertEquals(View.INVISIBLE, hidden.getVisibility());
		MainActivity activity = launchWithVideoLoaded();
		View present = activity.findViewById(R.id.rw_reward214);
		assertEquals(View.VISIBLE, present.getVisibility());

		// The finished video pays 7000, and the present hides again.
		assertEquals(7000, watch(activity, present));
		assertEquals(View.INVISIBLE, present.getVisibility());
		assertEquals("You got 7000 coins!", ((TextView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getCustomTitleView()).getText().toString());
	}

	@Test
	public void skippedVideoPaysNothing() throws Exception {
		com.unity3d.ads.android.UnityAds.skips = true;
		MainActivity activity = launchWithVideoLoaded();
		assertEquals(0, watch(activity, activity.findViewById(R.id.rw_reward214)));
	}

	@Test
	public void videoThatFailsToStartPaysNothing() throws Exception {
		// With no ads, the video never starts; the activity is used without waiting for a load.
		com.unity3d.ads.android.UnityAds.hasAds = false;
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(0, watch(activity, activity.findViewById(R.id.rw_reward214)));
	}

	@Test
	public void under500CoinsSpinOffersTheLoadedVideoWhichPays2000() throws Exception {
		// Not a first run, and already rewarded today, so the balance stays empty and the spin
		// meets the out-of-coins case.
		RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
				.putBoolean("firstRun", false).putLong("lastDatePlayedAndRewarded", System.currentTimeMillis()).commit();
		MainActivity activity = launchWithVideoLoaded();
		activity.findViewById(R.id.sp_spin_control222).performClick();
		// The offer carries the dialog_rate_title title; its OK plays the video, whose 2000
		// becomes the whole balance.
		assertEquals(activity.getString(R.string.dialog_rate_title),
				((TextView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getCustomTitleView()).getText().toString());
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2000, GlobalState.coinBalance);
	}

	private static MainActivity launchWithVideoLoaded() throws Exception {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Loading runs on other threads: up to 500 rounds of looper and 10 ms sleep before the
		// assertion.
		for (int i = 0; i < 500 && !activity.rewardLoading; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		assertTrue(activity.rewardLoading);
		return activity;
	}

	/** Taps the present button (past its ten-second guard) and returns the coins that the video paid. */
	private static long watch(MainActivity activity, View present) {
		// Ten seconds of looper time pass the button's guard before the tap.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		long before = GlobalState.coinBalance;
		present.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return GlobalState.coinBalance - before;
	}
}
