/*
 * Loads native ads per spot and tag from an HTTP ad service and keeps one Slot per sid/tag key in
 * a static map. load replaces any earlier slot and hands out its empty FrameLayout through getView
 * at once. The JSON reply and the icon are fetched on a background thread. The view is then built,
 * and the result passed to the slot's NativeListener, on the main thread through sHandler.
 * Rotation reposts the Slot itself, as a Runnable, on the same handler.
 */
package com.amoad;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Native ads by ad spot (sid) and the app's tag. Each load of (sid, tag) makes its view (in place
 * of an earlier load's), handed out at once as an empty placeholder; the ad loaded from the ad service is built into it as a GifTextView (a
 * native ad) or a VideoView (a video ad).
 */
public final class Native {
	/** System property with the ad service's address. */
	public static final String SERVER_PROPERTY = "nativead.server";
	/**
	 * Used when the SERVER_PROPERTY system property is unset; /native/ and the encoded sid are
	 * appended to it.
	 */
	private static final String DEFAULT_SERVER = "http://127.0.0.1:18300";
	private static final String TAG = Native.class.getSimpleName();

	/**
	 * Main-thread handler: views are built, results delivered and rotations run on it.
	 */
	private static final Handler sHandler = new Handler(Looper.getMainLooper());
	/**
	 * Keyed by sid + "/" + tag; for example, sid "a" with tag "b" gives "a/b".
	 */
	private static final Map<String, Slot> sSlots = new HashMap<String, Slot>();
	/**
	 * Applied as both the connect and the read timeout of each request; a change reaches requests
	 * started after it.
	 */
	private static int sNetworkTimeoutMillis = 30000;

	public static void setNetworkTimeoutMillis(int millis) {
		sNetworkTimeoutMillis = millis;
	}

	public static void load(Context context, String sid, String tag, final ResultListener listener) {
		// Drops any earlier slot of this key first, which stops its rotation and releases its view
		// and player.
		disposeView(sid, tag);
		final Slot slot = new Slot(context, sid, tag);
		sSlots.put(sid + "/" + tag, slot);
		// Set before load, so the worker thread captures it. A null ResultListener drops the
		// result, and an error is passed on in its JSON form.
		slot.mListener = new NativeListener(null) {
			@Override
			void onAdCompleted(String sid, String tag, View view, Result result, AMoAdError error) {
				if (listener != null) {
					listener.onResult(sid, tag, result, error == null ? null : error.toJSONObject());
				}
			}
		};
		slot.load();
	}

	public static View getView(String sid, String tag) {
		final Slot slot = sSlots.get(sid + "/" + tag);
		// null when the key was never loaded or has been disposed.
		return slot == null ? null : slot.mContainer;
	}

	/**
	 * Loads the ad of (sid, tag) again every given number of seconds.
	 */
	public static void startRotation(String sid, String tag, int seconds) {
		final Slot slot = sSlots.get(sid + "/" + tag);
		if (slot != null) {
			// Computed in long arithmetic, so 3 seconds gives 3000 ms.
			slot.mRotationMillis = seconds * 1000L;
			// Drops a pending rotation, so repeated calls keep a single schedule.
			sHandler.removeCallbacks(slot);
			// The first reload comes after one full period, not at once.
			sHandler.postDelayed(slot, slot.mRotationMillis);
		}
	}

	public static void stopRotation(String sid, String tag) {
		final Slot slot = sSlots.get(sid + "/" + tag);
		if (slot != null) {
			// The period stays stored, but nothing reposts the slot until startRotation is called
			// again.
			sHandler.removeCallbacks(slot);
		}
	}

	public static void disposeView(String sid, String tag) {
		// Removed first, so getView returns null from here on.
		final Slot slot = sSlots.remove(sid + "/" + tag);
		if (slot != null) {
			sHandler.removeCallbacks(slot);
			slot.setAdView(null, null);
		}
	}

	/**
	 * State of one sid/tag pair: the container handed out, the result listener, the rotation
	 * period and the video player to release when the view is replaced.
	 */
	private static final class Slot implements Runnable {
		final Context mContext;
		final String mSid;
		final String mTag;
		final FrameLayout mContainer;
		NativeListener mListener;
		long mRotationMillis;
		/**
		 * Player of the shown video ad; null for a text ad or when nothing is shown.
		 */
		MediaPlayer mPlayer;

		Slot(Context context, String sid, String tag) {
			mContext = context;
			mSid = sid;
			mTag = tag;
			mContainer = new FrameLayout(context);
		}

		@Override
		public void run() {
			load();
			// Reposts itself after each load, so rotation goes on until the callbacks are removed.
			sHandler.postDelayed(this, mRotationMillis);
		}

		/**
		 * Requests the spot's ad (and a native ad's icon) off the UI thread and builds its view on it.
		 */
		void load() {
			// Captured now, so a listener set later does not receive this load's result.
			final NativeListener listener = mListener;
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						// Read on each load, so a changed property takes effect on the next load.
						final String server = System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER);
						// The body is read as UTF-8 and must be a JSON object holding an ads
						// array; the sid is URL-encoded into the path.
						final JSONArray ads = new JSONObject(new String(request(server + "/native/"
								+ URLEncoder.encode(mSid, "UTF-8")), "UTF-8")).getJSONArray("ads");
						if (ads.length() == 0) {
							// No ad: Empty is reported without an error, and the container keeps
							// whatever it showed.
							report(listener, Result.Empty, null);
							return;
						}
						// Only the first ad is used.
						final JSONObject ad = ads.getJSONObject(0);
						// Fetched off the UI thread; a failed fetch gives a null icon, not a
						// failure.
						final Bitmap icon = ad.has("iconUrl") ? decode(ad.getString("iconUrl")) : null;
						sHandler.post(new Runnable() {
							@Override
							public void run() {
								try {
									// Runs on the main thread because it creates views; a missing
									// JSON field throws here and is reported as Failure.
									build(ad, icon);
									listener.onReceived(mSid, mTag, mContainer, Result.Success, null);
								} catch (Exception e) {
									Logger.w(TAG, e);
									listener.onReceived(mSid, mTag, mContainer, Result.Failure, new AMoAdError(e.toString()));
								}
							}
						});
					} catch (Exception e) {
						// Network, parse and encoding errors land here and are posted to the main
						// thread as Failure.
						Logger.w(TAG, e);
						report(listener, Result.Failure, new AMoAdError(e.toString()));
					}
				}
			}).start();
		}

		/**
		 * Posts the result to the main thread, where the success path delivers its result too.
		 */
		void report(final NativeListener listener, final Result result, final AMoAdError error) {
			sHandler.post(new Runnable() {
				@Override
				public void run() {
					listener.onReceived(mSid, mTag, mContainer, result, error);
				}
			});
		}

		void build(JSONObject ad, Bitmap icon) throws Exception {
			// Any type other than "video" is built as a text ad; a missing type throws
			// JSONException.
			if ("video".equals(ad.getString("type"))) {
				final VideoView videoView = new VideoView(mContext);
				videoView.setVideoSize(ad.getInt("width"), ad.getInt("height"));
				final MediaPlayer player = new MediaPlayer();
				player.setDataSource(ad.getString("videoUrl"));
				player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
					@Override
					public void onPrepared(MediaPlayer mp) {
						// The view gets the player only once the asynchronous prepare has
						// finished.
						videoView.setPlayer(mp, false);
					}
				});
				player.prepareAsync();
				// If the slot is replaced or disposed later, setAdView releases this player.
				setAdView(videoView, player);
			} else {
				final GifTextView textView = new GifTextView(mContext);
				textView.setOriginalSize(ad.getInt("width"), ad.getInt("height"));
				textView.setTitle(ad.getString("title"));
				// null when the ad has no iconUrl or the image could not be fetched or decoded.
				textView.setBitmap(icon);
				textView.setColor(ad.getString("colorScheme"));
				setAdView(textView, null);
			}
		}

		/**
		 * Puts the ad view in place of the one shown and releases the player of the old one.
		 */
		void setAdView(View view, MediaPlayer player) {
			mContainer.removeAllViews();
			if (view != null) {
				mContainer.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.MATCH_PARENT));
			}
			// The old player is released after its view is removed, and the new one, possibly
			// null, takes its place.
			if (mPlayer != null) {
				mPlayer.release();
			}
			mPlayer = player;
		}
	}

	/**
	 * Any request failure, or bytes that BitmapFactory cannot decode, gives null.
	 */
	static Bitmap decode(String url) {
		try {
			final byte[] bytes = request(url);
			return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
		} catch (Exception e) {
			Logger.w(TAG, e);
			return null;
		}
	}

	/**
	 * Reads the whole body into memory; the finally block disconnects even when reading throws.
	 */
	static byte[] request(String url) throws Exception {
		final HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
		con.setConnectTimeout(sNetworkTimeoutMillis);
		con.setReadTimeout(sNetworkTimeoutMillis);
		final ByteArrayOutputStream body = new ByteArrayOutputStream();
		try {
			// HttpURLConnection throws here for status codes of 400 and above.
			final InputStream in = con.getInputStream();
			final byte[] buffer = new byte[4096];
			// read returns -1 at the end of the stream, which ends the loop.
			for (int n; (n = in.read(buffer)) > 0;) {
				body.write(buffer, 0, n);
			}
			in.close();
		} finally {
			con.disconnect();
		}
		return body.toByteArray();
	}
}
