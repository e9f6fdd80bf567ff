/*
 * Fetches a media's mediation config from the ad service and uses it to create and drive one
 * network adapter per spot. Both init and load are queued on one worker thread, so a load issued
 * after init reads the config that init stored in the shared map. Adapter classes are found by
 * reflection in the mediationadapter package and called on the UI thread. After load, show, pause,
 * resume and destroy pass straight to the adapter that was created.
 */
package com.jalreza.videoreward;

import android.app.Activity;

import com.jalreza.common.Log;
import com.jalreza.videoreward.mediationadapter.AdapterBase;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A reward video of one spot. init gets the media's mediation config from the ad service; load
 * creates the adapter that the config names for the spot and fetches its ad.
 */
public class AdstirVideoReward {
	/** System property with the ad service's address. */
	public static final String SERVER_PROPERTY = "videoreward.server";
	/**
	 * Used only when the system property named by SERVER_PROPERTY is unset.
	 */
	private static final String DEFAULT_SERVER = "http://127.0.0.1:18300";
	private static final String ADAPTER_PACKAGE = "com.jalreza.videoreward.mediationadapter.";
	private static final int TIMEOUT_MILLIS = 10000;

	/** Runs config requests and loads in order, so a load sees the config of the init before it. */
	private static final ExecutorService worker = Executors.newSingleThreadExecutor();
	/**
	 * Keyed by media id; a later successful init for the same media replaces its list, and a
	 * failed one leaves the old list in place.
	 */
	private static final Map<String, ArrayList<AdstirVideoRewardConfig>> configs = new ConcurrentHashMap<String, ArrayList<AdstirVideoRewardConfig>>();
	/**
	 * Read when init's UI step runs, so it must be set before then to reach the adapters.
	 */
	private static String mediaUserId;

	private final Activity activity;
	private final String mediaId;
	private final int spot;
	private AdstirVideoRewardListener listener;
	/**
	 * Null until fetch finds a matching spot; each load replaces it.
	 */
	private AdapterBase adapter;

	public AdstirVideoReward(Activity activity, String mediaId, int spot) {
		this.activity = activity;
		this.mediaId = mediaId;
		this.spot = spot;
	}

	public static void setMediaUserID(String id) {
		mediaUserId = id;
	}

	/**
	 * Gets the config of the media's spots and initialises each adapter class that it names.
	 */
	public static void init(final Activity activity, final String mediaId, final int[] spots) {
		worker.execute(new Runnable() {
			@Override
			public void run() {
				final ArrayList<AdstirVideoRewardConfig> list;
				try {
					list = requestConfig(mediaId, spots);
				} catch (Exception e) {
					Log.e(e);
					// Nothing is stored, so a later load for this media finds no config, unless an
					// earlier init stored one, and reports onFailed.
					return;
				}
				configs.put(mediaId, list);
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						for (AdstirVideoRewardConfig config : list) {
							try {
								// The adapter class must have a static init(Activity, ArrayList,
								// String); it gets the full config list, and a class named by two
								// entries is initialised twice.
								Class.forName(ADAPTER_PACKAGE + config.getClassName())
										.getMethod("init", Activity.class, ArrayList.class, String.class)
										.invoke(null, activity, list, mediaUserId);
							} catch (Exception e) {
								Log.e(e);
							}
						}
					}
				});
			}
		});
	}

	/**
	 * Expects {"adapters":[{"className":...,"spots":[{"spot":n,"params":{...}}]}]} and keeps only
	 * the requested spots: with spots {1, 3} and an adapter listing spots 1 and 2, its config
	 * holds spot 1 alone. An adapter with no requested spot is still listed, with an empty spot
	 * list.
	 */
	private static ArrayList<AdstirVideoRewardConfig> requestConfig(String mediaId, int[] spots) throws Exception {
		final String server = System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER);
		final HttpURLConnection con = (HttpURLConnection) new URL(server + "/video/"
				+ URLEncoder.encode(mediaId, "UTF-8")).openConnection();
		con.setConnectTimeout(TIMEOUT_MILLIS);
		con.setReadTimeout(TIMEOUT_MILLIS);
		final ByteArrayOutputStream body = new ByteArrayOutputStream();
		try {
			final InputStream in = con.getInputStream();
			final byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0;) {
				body.write(buffer, 0, n);
			}
			in.close();
		} finally {
			con.disconnect();
		}

		final ArrayList<AdstirVideoRewardConfig> list = new ArrayList<AdstirVideoRewardConfig>();
		final JSONArray adapters = new JSONObject(body.toString("UTF-8")).getJSONArray("adapters");
		for (int i = 0; i < adapters.length(); i++) {
			final JSONObject adapter = adapters.getJSONObject(i);
			final ArrayList<AdstirVideoRewardSpot> adapterSpots = new ArrayList<AdstirVideoRewardSpot>();
			final JSONArray spotArray = adapter.getJSONArray("spots");
			for (int j = 0; j < spotArray.length(); j++) {
				final JSONObject s = spotArray.getJSONObject(j);
				final int no = s.getInt("spot");
				for (int requested : spots) {
					if (requested == no) {
						final JSONObject params = s.getJSONObject("params");
						final Map<String, String> values = new HashMap<String, String>();
						for (Iterator<String> keys = params.keys(); keys.hasNext();) {
							final String key = keys.next();
							values.put(key, params.getString(key));
						}
						adapterSpots.add(new AdstirVideoRewardSpot(no, new AdstirVideoRewardParam(values)));
					}
				}
			}
			list.add(new AdstirVideoRewardConfig(adapter.getString("className"), adapterSpots));
		}
		return list;
	}

	public void setAdstirVideoRewardListener(AdstirVideoRewardListener listener) {
		this.listener = listener;
		// The listener can be set before or after load, because fetch also hands the current
		// listener to the adapter it creates.
		if (adapter != null) {
			adapter.setListener(listener);
		}
	}

	public void load() {
		worker.execute(new Runnable() {
			@Override
			public void run() {
				// Runs on the worker, after any init queued earlier has finished its request and
				// stored the config.
				final ArrayList<AdstirVideoRewardConfig> list = configs.get(mediaId);
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						fetch(list);
					}
				});
			}
		});
	}

	/**
	 * Creates the adapter of this spot by the class name that the config gives and fetches its ad.
	 */
	private void fetch(ArrayList<AdstirVideoRewardConfig> list) {
		// The first matching spot whose adapter is created and set up without an exception wins;
		// on an exception the search goes on to the next match.
		if (list != null) {
			for (AdstirVideoRewardConfig config : list) {
				for (AdstirVideoRewardSpot s : config.getSpots()) {
					if (s.getSpot() == spot) {
						try {
							adapter = (AdapterBase) Class.forName(ADAPTER_PACKAGE + config.getClassName()).newInstance();
							adapter.setUp(activity, s);
							adapter.setListener(listener);
							adapter.fetch(spot);
							return;
						} catch (Exception e) {
							Log.e(e);
						}
					}
				}
			}
		}
		// Reached when there is no config, no entry serves this spot, or every attempt threw.
		if (listener != null) {
			listener.onFailed(spot);
		}
	}

	public void showRewardVideo() {
		// isLoaded turns true on the adapter's onLoad and false again on onFailed or onFinished.
		if (adapter != null && adapter.isLoaded()) {
			adapter.show(spot);
		} else if (listener != null) {
			listener.onStartFailed(spot);
		}
	}

	public void pause() {
		if (adapter != null) {
			adapter.pause();
		}
	}

	public void resume() {
		if (adapter != null) {
			adapter.resume(activity);
		}
	}

	public void destroy() {
		if (adapter != null) {
			adapter.destroy();
		}
	}
}
