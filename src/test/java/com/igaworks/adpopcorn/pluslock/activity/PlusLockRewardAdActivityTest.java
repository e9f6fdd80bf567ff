/*
 * Exercises the reward video screen that opens when the lock screen's video card is swiped left.
 * setUp moves the card to the second campaign, starts its player at 4 s and swipes left. It then
 * builds PlusLockRewardAdActivity from the intent the card started and prepares its player. Each
 * test drives that screen's player, close button, end card or retry dialog, with a PlusLockServer
 * answering participation requests. message() and press() read and tap the latest dialog by its
 * message view and button text.
 */
package com.igaworks.adpopcorn.pluslock.activity;

import static com.igaworks.adpopcorn.pluslock.card.ContentsCardLayoutTest.find;
import static com.igaworks.adpopcorn.pluslock.card.ContentsCardLayoutTest.run;
import static com.igaworks.adpopcorn.pluslock.card.ContentsCardLayoutTest.showLockScreen;
import static com.igaworks.adpopcorn.pluslock.card.ContentsCardLayoutTest.swipe;
import static com.igaworks.adpopcorn.pluslock.card.ContentsCardLayoutTest.tap;
import static com.igaworks.adpopcorn.pluslock.card.ContentsCardLayoutTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import com.igaworks.adpopcorn.pluslock.card.ContentsCardLayout;
import com.igaworks.adpopcorn.pluslock.server.PlusLockServer;
import com.igaworks.adpopcorn.pluslock.storage.PlusLockStore;
import com.igaworks.adpopcorn.pluslock.util.AdConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class PlusLockRewardAdActivityTest {
	private PlusLockServer server;
	private VideoView cardVideo;
	private PlusLockRewardAdActivity screen;
	private AdConfig texts;

	/** The lock screen's video card plays to 4 s and is swiped left: the reward video screen opens and prepares. */
	@Before
	public void setUp() throws Exception {
		server = PlusLockServer.start(0);
		showLockScreen();
		ContentsCardLayout card = ContentsCardLayout.currentInstance;
		// Swiping up 450 px from the centre moves on to the next campaign, the video card c2.
		swipe(card, 0, -450);
		cardVideo = find(card, VideoView.class, null);
		shadowOf(cardVideo).setDuration(15000);
		// ShadowVideoView does not prepare by itself, so the test sets a 15 s duration and fires
		// the prepared listener to let the card start playing.
		shadowOf(cardVideo).getOnPreparedListener().onPrepared(null);
		cardVideo.seekTo(4000);
		// The left swipe comes after the seek, so the reward screen is handed the 4 s position.
		swipe(card, -450, 0);
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		screen = Robolectric.buildActivity(PlusLockRewardAdActivity.class, intent).setup().get();
		shadowOf(screen.videoPlayer).setDuration(15000);
		shadowOf(screen.videoPlayer).getOnPreparedListener().onPrepared(null);
		// run(50) moves the clock in 16 ms frames, four of them here (64 ms), so the screen's
		// first progress update can run.
		run(50);
		texts = AdConfig.getInstance(screen);
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private static String message() {
		// Returns null when the latest dialog has no view with id 2, so waitFor can poll before
		// the message appears.
		TextView message = ShadowDialog.getLatestDialog().findViewById(2);
		return message == null ? null : message.getText().toString();
	}

	private static void press(String button) {
		tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, button));
	}

	@Test
	public void playsTheVideoFromTheCardsPositionWithTimerAndProgress() {
		assertTrue(screen.videoPlayer.isPlaying());
		assertEquals(4000, screen.videoPlayer.getCurrentPosition());
		screen.videoPlayer.seekTo(6000);
		run(150);
		// At 6 s of 15 s the bar shows 6000 / 15000 = 40 percent, and the timer shows the
		// remaining 9 seconds.
		assertEquals(40, screen.progressBar.getProgress());
		assertEquals("9", screen.timerText.getText().toString());
	}

	@Test
	public void closingBeforeTheEndAsksToConfirmAndTheCardGoesOnFromThere() {
		screen.videoPlayer.seekTo(9000);
		tap(screen.closeButton);
		// The close button pauses the video before asking; confirming the exit hands the 9 s
		// position back to the card's player.
		assertFalse(screen.videoPlayer.isPlaying());
		assertEquals(texts.exitMessage, message());
		press(texts.exitConfirmText);
		assertTrue(screen.isFinishing());
		assertEquals(9000, cardVideo.getCurrentPosition());
	}

	@Test
	public void atTheEndTheParticipationIsSentAndTheEndCardShows() throws Exception {
		shadowOf(screen.videoPlayer).getOnCompletionListener().onCompletion(null);
		// The participation request is answered off the main thread, so waitFor polls until the
		// screen records a reply.
		waitFor(() -> screen.responded);
		assertTrue(PlusLockStore.isExistData(screen, "pluslock_impression_contents_key_list", "c2"));
		Dialog endCard = screen.endingDialog;
		assertTrue(endCard.isShowing());
		// Tapping the second child of the end card's first content child finishes the screen and
		// records c2 as completed.
		tap(((ViewGroup) ((ViewGroup) endCard.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1));
		assertTrue(screen.isFinishing());
		assertTrue(PlusLockStore.isExistData(screen, "pluslock_already_complete_video_list", "c2"));
	}

	@Test
	public void aFailedParticipationOffersARetryAndShowsTheServersRefusal() throws Exception {
		server.stop();
		// With the server stopped, the request sent at the video's end fails and the retry dialog
		// appears.
		shadowOf(screen.videoPlayer).getOnCompletionListener().onCompletion(null);
		waitFor(() -> texts.retryMessage.equals(message()));
		// A server that has not handed out this participation id refuses it.
		server = PlusLockServer.start(0);
		press(texts.retryText);
		waitFor(() -> texts.campaignErrorMessage.equals(message()));
	}

	@Test
	public void withoutAVideoTheNoVideoMessageShows() {
		// This intent carries the campaign key but no video URL, so the new screen shows the
		// no-video message.
		Intent intent = new Intent(screen, PlusLockRewardAdActivity.class).putExtra("cKey", "c2");
		Robolectric.buildActivity(PlusLockRewardAdActivity.class, intent).setup();
		assertEquals(texts.noVideoMessage, message());
	}
}
