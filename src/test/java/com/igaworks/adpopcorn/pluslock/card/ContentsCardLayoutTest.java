/*
 * Tests the lock screen's campaign card on a 360x640 dp xxhdpi screen, and holds the helpers the
 * other lock-screen tests import. showLockScreen activates the lock screen through PlusLockStore
 * and builds PlusLockActivity. It waits until the campaigns and first image have arrived from the
 * PlusLockServer each test starts. swipe and tap feed MotionEvents to a view and run the main
 * looper frame by frame; waitFor polls a condition while other threads answer. The tests swipe the
 * card each way and check the campaign shown, the activity started and the inline video.
 */
package com.igaworks.adpopcorn.pluslock.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.igaworks.adpopcorn.pluslock.activity.PlusLockActivity;
import com.igaworks.adpopcorn.pluslock.activity.PlusLockRewardAdActivity;
import com.igaworks.adpopcorn.pluslock.net.IPlusLockResultCallback;
import com.igaworks.adpopcorn.pluslock.model.ResultModel;
import com.igaworks.adpopcorn.pluslock.server.PlusLockServer;
import com.igaworks.adpopcorn.pluslock.storage.PlusLockStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowVideoView;

import java.time.Duration;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ContentsCardLayoutTest {
	private PlusLockServer server;
	private PlusLockActivity activity;
	private ContentsCardLayout card;

	/** Runs the main looper for ms, a frame at a time. */
	public static void run(int ms) {
		// Each pass advances 16 ms, so the clock moves by ms rounded up to a multiple of 16:
		// run(50) moves 64 ms, run(500) moves 512 ms, and run(0) moves nothing.
		for (int t = 0; t < ms; t += 16) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
		}
	}

	/** Runs the main looper (and waits for the server's replies) until the condition holds. */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		// Gives up after 500 tries. Each try runs a 16 ms frame and then sleeps 10 ms of real time
		// so other threads can reply. The final assert fails the test if the condition still does
		// not hold.
		for (int i = 0; i < 500 && !condition.call(); i++) {
			run(16);
			Thread.sleep(10);
		}
		assertTrue(condition.call());
	}

	/** The lock screen that showLockScreen showed, for its lifecycle. */
	static ActivityController<PlusLockActivity> lockScreen;

	/** Activates the lock screen against the server stand-in and shows it with its campaigns. */
	public static PlusLockActivity showLockScreen() throws Exception {
		// A one-element array, because the anonymous callback can change state only through a
		// final reference.
		final boolean[] done = new boolean[1];
		PlusLockStore.requestActivation(RuntimeEnvironment.getApplication(), true, new IPlusLockResultCallback() {
			public void onResult(ResultModel result) {
				done[0] = true;
			}
		});
		waitFor(() -> done[0]);
		lockScreen = Robolectric.buildActivity(PlusLockActivity.class).setup();
		// The first reply builds the lock screen again with its campaigns.
		waitFor(() -> PlusLockActivity.plusLockActivity.getContents(1) != null
				&& ContentsCardLayout.currentInstance.contentImage.getDrawable() != null);
		// Frames come only as run() moves the clock on, so a repeating animation can't keep the looper busy forever.
		ShadowChoreographer.setPaused(true);
		// The static field holds the instance built last, so callers get the screen that shows the
		// campaigns.
		return PlusLockActivity.plusLockActivity;
	}

	@Before
	public void setUp() throws Exception {
		server = PlusLockServer.start(0);
		activity = showLockScreen();
		card = ContentsCardLayout.currentInstance;
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/** A finger (put down at (x, y) on the view when down) moved by (dx, dy) in steps and lifted when up. */
	public static void swipe(View view, float x, float y, float dx, float dy, boolean down, boolean up) {
		// Event times count from now. The moves are stamped 16 ms apart, but the clock is not
		// advanced between them, so frames run only after the UP.
		long t = SystemClock.uptimeMillis();
		if (down) {
			view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		}
		// Ten equal steps: a dx of -450 moves 45 px per event and ends at x + dx.
		for (int i = 1; i <= 10; i++) {
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x + dx * i / 10, y + dy * i / 10, 0));
		}
		if (up) {
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
			// Runs 512 ms of frames so whatever the release starts can play out before the caller
			// asserts.
			run(500);
		}
	}

	public static void swipe(View view, float dx, float dy) {
		// Starts at the view's centre. At 3 px per dp the screen is 1080x1920 px, and the explicit
		// (540, 960) swipes elsewhere start the card at that same centre.
		swipe(view, view.getWidth() / 2f, view.getHeight() / 2f, dx, dy, true, true);
	}

	/** A tap at (x, y) on the view, held for ms. */
	public static void tap(View view, float x, float y, int ms) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		// Frames run between DOWN and UP, so the hold time decides between a tap and a long press;
		// the 200 ms afterwards lets the click's effects run.
		run(ms);
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + ms, MotionEvent.ACTION_UP, x, y, 0));
		run(200);
	}

	public static void tap(View view) {
		// A 50 ms hold, a plain tap.
		tap(view, view.getWidth() / 2f, view.getHeight() / 2f, 50);
	}

	/** The first view of the type (and text, when given) in the tree. */
	public static <T extends View> T find(View root, Class<T> type, String text) {
		// When text is given, the root is cast to TextView, so text may only be passed with
		// TextView or a subtype. The search is depth-first in child order and returns the first
		// match, or null when none is found.
		if (type.isInstance(root) && (text == null || ((TextView) root).getText().toString().equals(text))) {
			return type.cast(root);
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				T found = find(((ViewGroup) root).getChildAt(i), type, text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private Intent nextStarted() {
		// Started activities are recorded on the application's shadow; each call takes the next
		// one in start order, or null when none is left.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	@Test
	public void firstLockScreenShowsTheCampaignsWithTheirRewards() {
		// Position 1 holds the campaign being shown, c1 at first.
		assertEquals("c1", activity.getContents(1).getContentsKey());
		Bitmap image = ((BitmapDrawable) card.contentImage.getDrawable()).getBitmap();
		assertEquals(0xff3366cc, image.getPixel(image.getWidth() / 2, image.getHeight() / 2));
		assertEquals("+5P", card.rightBadge.getText().toString());
		assertEquals(View.VISIBLE, find(card, TextView.class, "+10P").getVisibility());
	}

	@Test
	public void aWideBackgroundShorterThanTheCropIsShownWhole() {
		Bitmap wide = Bitmap.createBitmap(720, 640, Bitmap.Config.ARGB_8888);
		// Calls the image callback directly with a 720x640 bitmap instead of loading one.
		new ImageLoadCallback(card).onBitmapLoaded(wide);
		// The back image keeps that very bitmap, not a cropped copy.
		assertEquals(wide, ((BitmapDrawable) card.backImage.getDrawable()).getBitmap());
	}

	@Test
	public void swipeRightUnlocksAndOpensTheUrlKeptForAfterTheUnlock() {
		// A URL saved under this key is opened after the right-swipe unlock, and the key is then
		// cleared to the empty string.
		PlusLockStore.saveStringData(activity, "pluslock_search_url", "https://search.example/?q=cats");
		swipe(card, 450, 0);
		assertTrue(activity.isFinishing());
		assertEquals("https://search.example/?q=cats", nextStarted().getDataString());
		assertEquals("", PlusLockStore.loadStringData(activity, "pluslock_search_url", ""));
	}

	@Test
	public void swipeLeftOpensTheCampaignsRedirect() {
		swipe(card, -450, 0);
		// The left swipe opens the campaign's landing page on the server and finishes the lock
		// screen.
		assertEquals(server.url() + "/landing/c1", nextStarted().getDataString());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void swipeUpShowsTheNextCampaignAndSwipeDownThePreviousOne() {
		// The first drag stops 150 px up, at (540, 810), without lifting, and the cover layer must
		// already show. The second drag continues from there another 300 px and lifts, 450 px in
		// all.
		swipe(card, 540, 960, 0, -150, true, false);
		assertEquals(View.VISIBLE, card.coverLayer.getVisibility());
		swipe(card, 540, 810, 0, -300, false, true);
		assertEquals("c2", activity.getContents(1).getContentsKey());
		assertEquals(View.VISIBLE, card.videoView.getVisibility());
		// Swiping down 450 px from the centre returns to the image campaign c1.
		swipe(card, 0, 450);
		assertEquals("c1", activity.getContents(1).getContentsKey());
		assertTrue(card.currentContent == null);
	}

	@Test
	public void swipeLeftOnAVideoCardOpensTheRewardVideoScreen() {
		swipe(card, 0, -450);
		swipe(card, -450, 0);
		Intent intent = nextStarted();
		assertEquals(PlusLockRewardAdActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("c2", intent.getStringExtra("cKey"));
		// The intent names the campaign key and the video's URL on the server.
		assertEquals(server.url() + "/video/c2.mp4", intent.getStringExtra("videoURL"));
	}

	@Test
	public void inlineVideoProgressShowsOnTheSearchBar() {
		swipe(card, 0, -450);
		ShadowVideoView video = shadowOf(card.videoView);
		assertEquals(server.url() + "/video/c2.mp4", video.getVideoURIString());
		// With a 15 s duration and the player at 6 s, the search bar's progress is 6000 of 15000,
		// and its label reads the remaining 9 seconds.
		video.setDuration(15000);
		video.getOnPreparedListener().onPrepared(null);
		card.videoView.seekTo(6000);
		run(50);
		ProgressBar progress = find(SearchBarView.instance, ProgressBar.class, null);
		assertEquals(15000, progress.getMax());
		assertEquals(6000, progress.getProgress());
		assertTrue(find(SearchBarView.instance, TextView.class, "9s'").isShown());
	}

	@Test
	public void aVideoCoveredAt6sPlaysOnFrom6sWhenTheLockScreenComesBack() {
		swipe(card, 0, -450);
		ShadowVideoView video = shadowOf(card.videoView);
		video.getOnPreparedListener().onPrepared(null);
		card.videoView.seekTo(6000);
		// Pausing and resuming the controller takes the lock screen through onPause and onResume.
		lockScreen.pause();
		// The stopped player starts its reloaded source at 0, as on a device.
		card.videoView.seekTo(0);
		lockScreen.resume();
		video.getOnPreparedListener().onPrepared(null);
		// Once the reloaded source is prepared, the card seeks back to the 6 s it kept when paused
		// and plays on.
		assertEquals(6000, card.videoView.getCurrentPosition());
		assertTrue(card.videoView.isPlaying());
	}

	@Test
	public void atTheVideosEndReplayPlaysAgainAndGoOpensTheRedirect() {
		swipe(card, 0, -450);
		shadowOf(card.videoView).getOnCompletionListener().onCompletion(null);
		// Completion shows the complete bar, whose first child replays; the pending bar's first
		// child then opens the campaign's landing page.
		assertEquals(View.VISIBLE, card.completeBar.getVisibility());
		tap(card.completeBar.getChildAt(0));
		assertTrue(card.videoView.isPlaying());
		tap(card.pendingBar.getChildAt(0));
		assertEquals(server.url() + "/landing/c2", nextStarted().getDataString());
	}
}
