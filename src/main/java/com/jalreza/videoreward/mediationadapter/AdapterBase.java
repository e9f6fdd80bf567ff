package com.jalreza.videoreward.mediationadapter;

import android.app.Activity;
import android.util.SparseArray;

import com.jalreza.videoreward.AdstirVideoRewardListener;
import com.jalreza.videoreward.AdstirVideoRewardResult;
import com.jalreza.videoreward.AdstirVideoRewardSpot;

import java.util.Map;

/**
 * One network's adapter for one spot. It keeps its spot and hands the network's callbacks on to the
 * app's listener.
 */
public abstract class AdapterBase {
	public static String mediaUserId;
	/** The adapter that waits for each spot's availability. */
	static final SparseArray<AdapterBase> instances = new SparseArray<AdapterBase>();
	/** Availability of each spot as the network reported it; null until it has. */
	static final SparseArray<Boolean> initialized = new SparseArray<Boolean>();

	Activity activity;
	private int spot;
	private Map<String, String> parameters;
	private AdstirVideoRewardListener listener;
	private boolean loaded;

	public void setUp(Activity activity, AdstirVideoRewardSpot spot) {
		this.activity = activity;
		this.spot = spot.getSpot();
		this.parameters = spot.getParam().getParameters();
	}

	public void setListener(AdstirVideoRewardListener listener) {
		this.listener = listener;
	}

	public boolean isLoaded() {
		return loaded;
	}

	Map<String, String> getParameters() {
		return parameters;
	}

	void onLoad(int spot) {
		loaded = true;
		if (listener != null) {
			listener.onLoad(spot);
		}
	}

	void onFailed(int spot) {
		loaded = false;
		if (listener != null) {
			listener.onFailed(spot);
		}
	}

	void onStart() {
		if (listener != null) {
			listener.onStart(spot);
		}
	}

	void onReward() {
		if (listener != null) {
			listener.onReward(spot);
		}
	}

	void onRewardCanceled() {
		if (listener != null) {
			listener.onRewardCanceled(spot);
		}
	}

	void onClose() {
		if (listener != null) {
			listener.onClose(spot);
		}
	}

	/**
	 * The shown ad is used up. Only a video watched to the end finishes; an ad that could not be shown
	 * is a start failure.
	 */
	void onFinished(AdstirVideoRewardResult result) {
		loaded = false;
		if (listener == null) {
			return;
		}
		switch (result.getStatus()) {
		case SHOWN:
			listener.onFinished(spot);
			break;
		case NOTSHOWN:
		case NOFILL:
			listener.onStartFailed(spot);
			break;
		default:
			break;
		}
	}

	public abstract void fetch(int spot);

	public abstract void show(int spot);

	public abstract void pause();

	public abstract void resume(Activity activity);

	public abstract void destroy();
}
