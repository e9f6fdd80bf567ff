/*
 * Robolectric tests of native ads against a local HTTP service whose JSON replies are registered
 * per path, with Native directed there through its server system property. They cover a card on
 * the bet screen, the Empty and Failure results, and a video that pauses once it is scrolled out
 * of view. The await helper polls a condition while running the main looper.
 */
package com.amoad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.app.textbookgacha.R;
import com.app.textbookgacha.activities.BetActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import adservice.AdServiceStandIn;

@RunWith(RobolectricTestRunner.class)
public class NativeTest {
	private AdServiceStandIn service;
	private Activity activity;
	private final List<String> results = new ArrayList<String>();
	private final List<JSONObject> infos = new ArrayList<JSONObject>();

	/**
	 * Records "sid result" and the error info in two lists at the same index, so an index found in
	 * one picks the matching entry of the other.
	 */
	private final ResultListener listener = new ResultListener() {
		@Override
		public void onResult(String sid, String tag, Result result, JSONObject errorInfo) {
			results.add(sid + " " + result);
			infos.add(errorInfo);
		}
	};

	@Before
	public void setUp() throws Exception {
		service = new AdServiceStandIn(0);
		// Set before any activity loads an ad, so every request that Native makes goes to this
		// service.
		System.setProperty(Native.SERVER_PROPERTY, service.url());
		activity = Robolectric.setupActivity(Activity.class);
	}

	@After
	public void tearDown() {
		service.stop();
	}

	@Test
	public void nativeAdReachesBetScreenWithItsTitle() throws Exception {
		service.put("/native/" + activity.getString(R.string.native_ad_spot_id), "{\"ads\":[{\"type\":\"native\","
				+ "\"title\":\"Spring sale\",\"colorScheme\":\"#000000-x-#FFFFFF\",\"width\":320,\"height\":100}]}");

		final BetActivity bet = Robolectric.setupActivity(BetActivity.class);
		final ViewGroup connect = (ViewGroup) bet.findViewById(R.id.connect_native);
		// BetActivity loads its ad in the background, so the test waits until the first child of
		// the native container has children.
		await(new Callable<Boolean>() {
			public Boolean call() {
				return ((ViewGroup) connect.getChildAt(0)).getChildCount() > 0;
			}
		});

		// The card is the first child of that wrapper, and the title sits in the card's first
		// child.
		final GifTextView card = (GifTextView) ((ViewGroup) connect.getChildAt(0)).getChildAt(0);
		assertEquals("Spring sale", ((TextView) card.getChildAt(0)).getText().toString());
	}

	@Test
	public void emptyAndFailureReachTheListener() throws Exception {
		service.put("/native/empty-spot", "{\"ads\":[]}");

		Native.load(activity, "empty-spot", "t", listener);
		// No reply is registered for this path, which should yield Failure with error info, while
		// an empty ads list yields Empty with none; the two may finish in either order, hence
		// contains.
		Native.load(activity, "unknown-spot", "t", listener);
		await(new Callable<Boolean>() {
			public Boolean call() {
				return results.size() == 2;
			}
		});

		assertTrue(results.contains("empty-spot Empty"));
		assertTrue(results.contains("unknown-spot Failure"));
		assertNull(infos.get(results.indexOf("empty-spot Empty")));
		assertNotNull(infos.get(results.indexOf("unknown-spot Failure")));
	}

	@Test
	public void videoAdPlaysWhileInViewAndPausesWhenScrolledOut() throws Exception {
		final String videoUrl = service.url() + "/creative/movie.mp4";
		// Lets ShadowMediaPlayer prepare this url as a 30000 ms video with no preparation delay.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(videoUrl), new ShadowMediaPlayer.MediaInfo(30000, 0));
		service.put("/native/video-spot", "{\"ads\":[{\"type\":\"video\",\"videoUrl\":\"" + videoUrl
				+ "\",\"width\":320,\"height\":180}]}");
		final ScrollView scroll = new ScrollView(activity);
		final LinearLayout column = new LinearLayout(activity);
		column.setOrientation(LinearLayout.VERTICAL);
		scroll.addView(column);
		activity.setContentView(scroll);

		Native.load(activity, "video-spot", "t", listener);
		column.addView(Native.getView("video-spot", "t"), new LinearLayout.LayoutParams(320, 180));
		// A 5000 px spacer below the 180 px video, so scrolling to 2000 moves the video fully out
		// of the viewport.
		column.addView(new View(activity), new LinearLayout.LayoutParams(320, 5000));
		await(new Callable<Boolean>() {
			public Boolean call() {
				return !results.isEmpty();
			}
		});
		assertEquals("[video-spot Success]", results.toString());
		final VideoPlayerView player = findPlayer(Native.getView("video-spot", "t"));
		final SurfaceHolder holder = player.getHolder();
		// The fake surface holder does not fire its callbacks by itself, so surfaceCreated is sent
		// by hand to let the player start.
		for (SurfaceHolder.Callback callback : shadowOf(player).getFakeSurfaceHolder().getCallbacks()) {
			callback.surfaceCreated(holder);
		}

		await(new Callable<Boolean>() {
			public Boolean call() {
				return player.mMediaPlayer != null && player.mMediaPlayer.isPlaying();
			}
		});
		scroll.scrollTo(0, 2000);
		// the monitor polls twice meanwhile, but the player is paused on the UI thread alone
		Thread.sleep(1100);
		// The video is still playing right after the sleep, because the pause is posted to the
		// main looper, which only await idles.
		assertTrue(player.mMediaPlayer.isPlaying());
		await(new Callable<Boolean>() {
			public Boolean call() {
				return !player.mMediaPlayer.isPlaying();
			}
		});
		assertFalse(player.mMediaPlayer.isPlaying());
		Native.disposeView("video-spot", "t");
	}

	private static VideoPlayerView findPlayer(View container) {
		// VideoView here is the com.amoad class, whose mVideoPlayerView field holds the player.
		return ((VideoView) ((ViewGroup) container).getChildAt(0)).mVideoPlayerView;
	}

	private static void await(Callable<Boolean> condition) throws Exception {
		// Up to 500 rounds of 10 ms, about 5 s, running posted main-thread work each round and
		// once more before the final check.
		for (int i = 0; i < 500 && !condition.call(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		shadowOf(Looper.getMainLooper()).idle();
		if (!condition.call()) {
			fail("condition not reached");
		}
	}
}
