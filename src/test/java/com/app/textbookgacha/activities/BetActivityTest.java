package com.app.textbookgacha.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.textbookgacha.GlobalState;
import com.app.textbookgacha.R;
import com.jalreza.videoreward.AdstirVideoReward;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.Random;

import adservice.AdServiceStandIn;

/**
 * High &amp; Low, opened from the main screen's bet button as a user does. The screen's code is
 * instrumented so that its System.nanoTime (cooldown, counters) follows Robolectric's clock.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.app.textbookgacha.activities")
public class BetActivityTest {
	/**
	 * JUnit builds a new instance for each test, so this captures the generator in place before
	 * dealing replaces it, and tearDown restores it.
	 */
	private final Random random = GlobalState.random;
	/**
	 * Set by openFromMain; the cash test resumes it to see the balance the main screen shows after
	 * the bet screen closes.
	 */
	private ActivityController<MainActivity> main;

	@After
	public void tearDown() {
		com.unity3d.ads.android.UnityAds.hasAds = true;
		GlobalState.random = random;
	}

	@Test
	public void aGameFollowsTheHighLowRules() {
		BetActivity bet = openFromMain();
		// pairs of (hidden spade, shown heart); a tie is dealt again
		dealing(4, 4, 9, 5, 12, 1, 1, 13);
		// The first pair 4,4 is a tie and is dealt again, so the deal shows heart 5 over a hidden
		// spade 9. The 100-coin stake is already off the 5000 that the main screen's first run
		// saved.
		tap(bet, R.id.bet_buyCoinsBtn);
		assertEquals("bet_card_heart05", card(bet, R.id.bet_card1));
		assertEquals("bet_card_back", card(bet, R.id.bet_card2));
		assertEquals(5000 - 100, savedCoins());

		tap(bet, R.id.bet_betHighBtn); // 9 above 5
		assertEquals("bet_card_spade09", card(bet, R.id.bet_card2));
		// A win doubles the 100 stake to 200.
		assertEquals("200", text(bet, R.id.textViewBet));

		tap(bet, R.id.bet_dealBtn); // double or nothing: the shown Ace beats the hidden 12
		assertEquals("bet_card_heart01", card(bet, R.id.bet_card1));
		tap(bet, R.id.bet_betLowBtn);
		assertEquals("400", text(bet, R.id.textViewBet));

		tap(bet, R.id.bet_dealBtn); // the hidden Ace beats the shown King
		tap(bet, R.id.bet_betLowBtn);
		assertEquals("bet_card_spade01", card(bet, R.id.bet_card2));
		assertEquals("0", text(bet, R.id.textViewBet));
		// A lost stake leaves the saved balance where the buy-in put it; winnings reach it only
		// through cash.
		assertEquals(5000 - 100, savedCoins());
	}

	@Test
	public void cashConfirmsAndCountsTheStakeUpIntoTheSavedBalance() {
		BetActivity bet = openFromMain();
		dealing(9, 5);
		tap(bet, R.id.bet_buyCoinsBtn);
		tap(bet, R.id.bet_betHighBtn);
		bet.findViewById(R.id.bet_cashBtn).performClick();
		// Cash saves the stake at once, before the dialog is answered: 4900 + 200.
		assertEquals("200 coins have been added to your balance.", dialogText());
		assertEquals(4900 + 200, savedCoins());
		// 200 coins count up in 0.1 s
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(48));
		// About halfway through the 100 ms count-up, the shown number lies strictly between the
		// old and new balance.
		long shown = Long.parseLong(text(bet, R.id.textViewCoins));
		assertTrue(shown > 4900 && shown < 5100);
		// 148 ms in all is past the count-up's end, so the text has settled on the target.
		idle(100);
		assertEquals("5100", text(bet, R.id.textViewCoins));

		// OK closes the screen with RESULT_OK.
		press(DialogInterface.BUTTON_POSITIVE);
		assertTrue(bet.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(bet).getResultCode());
		// Taking main through stop and restart makes it show the balance again, now the 5100 the
		// bet screen left.
		main.pause().stop().restart().start().resume();
		assertEquals("5100", ((TextView) main.get().findViewById(R.id.button_coins)).getText().toString());
	}

	@Test
	public void aCounterRetargetedBeforeItsFirstFrameSettlesOnTheNewTarget() {
		BetActivity bet = openFromMain();
		// Both calls happen before the updater's first frame runs; the counter must end on the
		// last target and leave no updater queued on its handler.
		bet.coinCounter.animateTo(6000);
		bet.coinCounter.animateTo(5000);
		idle(1000);
		assertEquals("5000", text(bet, R.id.textViewCoins));
		assertFalse(bet.coinCounter.handler.hasCallbacks(bet.coinCounter.updater));
	}

	@Test
	public void backAndTheQuitButtonAskBeforeLeaving() {
		BetActivity bet = openFromMain();
		// Back asks first, and No keeps the screen open.
		bet.onBackPressed();
		assertEquals(bet.getString(R.string.bet_dialog_exit), dialogText());
		press(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(bet.isFinishing());

		// The button with id bet_helpBtn asks the same question; its OK finishes with RESULT_OK.
		tap(bet, R.id.bet_helpBtn);
		press(DialogInterface.BUTTON_POSITIVE);
		assertTrue(bet.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(bet).getResultCode());
	}

	@Test
	public void openedFirstWithFewCoinsItShowsTheSavedBalanceAndCannotBuyIn() {
		// With no reward video available and 50 saved coins, the screen opened directly shows the
		// saved 50 rather than the 5000 held in GlobalState.coinBalance.
		com.unity3d.ads.android.UnityAds.hasAds = false;
		prefs().edit().putLong("coinsAvailable", 50).commit();
		GlobalState.coinBalance = 5000;
		BetActivity bet = Robolectric.buildActivity(BetActivity.class).setup().get();
		idle(300);
		assertEquals("50", text(bet, R.id.textViewCoins));
		// 50 coins cannot cover the 100 buy-in, so no card is dealt and nothing is taken.
		tap(bet, R.id.bet_buyCoinsBtn);
		assertEquals("bet_card_back", card(bet, R.id.bet_card1));
		assertEquals(50, savedCoins());

		// no reward video loads within 5 s of the deal (at 0.3 s): then 100 coins are asked for
		idle(3900);
		// The tap at 0.3 s idles to 1.3 s; 3.9 s more reach 5.2 s, 4.9 s after the deal, so no
		// dialog is shown yet. The next 0.2 s pass the 5 s mark.
		assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
		idle(200);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(bet.getString(R.string.bet_dialog_insufficientPayment), dialogText());
		// Back's key down alone does not finish the screen; it finishes on the key up.
		dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(bet.isFinishing());
		dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(bet.isFinishing());
	}

	@Test
	public void brokeItOffersTheRewardVideoAndThenLetsPlay() throws Exception {
		AdServiceStandIn service = new AdServiceStandIn(0);
		try {
			System.setProperty(AdstirVideoReward.SERVER_PROPERTY, service.url());
			service.put("/video/" + RuntimeEnvironment.getApplication().getString(R.string.adstir_reward_media_id),
					"{\"adapters\":[{\"className\":\"UnityAds\",\"spots\":[{\"spot\":1,\"params\":{\"gameID\":\"g1\",\"zoneID\":\"rewardedVideo\"}}]}]}");
			prefs().edit().putLong("coinsAvailable", 0).commit();
			BetActivity bet = Robolectric.buildActivity(BetActivity.class).setup().get();
			// The ad loads on other threads, so the loop runs the looper and sleeps, up to 500 ×
			// 10 ms, until the screen reports it loaded.
			for (int i = 0; i < 500 && !bet.rewardAdLoaded; i++) {
				shadowOf(Looper.getMainLooper()).idle();
				Thread.sleep(10);
			}
			idle(300);
			// With 0 coins, the screen shows the dialog titled
			// bet_dialog_networkErrorWhilePlaying. After its OK the saved balance is the video's
			// 2000.
			assertEquals(bet.getString(R.string.bet_dialog_networkErrorWhilePlaying), dialogText());
			press(DialogInterface.BUTTON_POSITIVE);
			assertEquals(2000, savedCoins());

			dealing(9, 5);
			tap(bet, R.id.bet_buyCoinsBtn);
			assertEquals("bet_card_heart05", card(bet, R.id.bet_card1));
			// The paid coins now cover the buy-in: 2000 - 100.
			assertEquals(1900, savedCoins());
		} finally {
			service.stop();
		}
	}

	/**
	 * Starts the screen with the Intent that main's st_store218 button produced, then gives it 300
	 * ms of looper time.
	 */
	private BetActivity openFromMain() {
		main = Robolectric.buildActivity(MainActivity.class).setup();
		main.get().findViewById(R.id.st_store218).performClick();
		Intent intent = shadowOf(main.get()).getNextStartedActivity();
		assertEquals(BetActivity.class.getName(), intent.getComponent().getClassName());
		BetActivity bet = Robolectric.buildActivity(BetActivity.class, intent).setup().get();
		idle(300);
		return bet;
	}

	/** The cards that the next deals draw, as values 1..13. */
	private static void dealing(final int... values) {
		// Each nextInt returns the next scripted value minus 1 and ignores bound, so the values
		// are ranks 1..13. More draws than values throw ArrayIndexOutOfBoundsException.
		GlobalState.random = new Random() {
			int next;

			@Override
			public int nextInt(int bound) {
				return values[next++] - 1;
			}
		};
	}

	private static void tap(Activity activity, int id) {
		View view = activity.findViewById(id);
		// Fails on a hidden or disabled view instead of clicking it anyway. The second of looper
		// time lets animations and delayed steps finish.
		assertTrue(view.isShown() && view.isEnabled());
		view.performClick();
		idle(1000);
	}

	private static void press(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		// Runs what the click posted without moving the clock.
		idle(0);
	}

	private static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private static String card(Activity activity, int id) {
		ImageView card = (ImageView) activity.findViewById(id);
		// Names the drawable's resource, e.g. bet_card_heart05, from the id the shadow records it
		// was created from.
		return activity.getResources().getResourceEntryName(shadowOf(card.getDrawable()).getCreatedFromResId());
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static String dialogText() {
		// These dialogs carry their text in a custom title view, not in a message.
		return ((TextView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getCustomTitleView()).getText().toString();
	}

	private static android.content.SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE);
	}

	private static long savedCoins() {
		// Returns -1 when nothing has been saved.
		return prefs().getLong("coinsAvailable", -1);
	}
}
