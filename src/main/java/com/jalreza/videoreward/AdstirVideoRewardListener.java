package com.jalreza.videoreward;

/**
 * Callbacks of a reward video, each with the spot of the video.
 */
public interface AdstirVideoRewardListener {
	void onLoad(int spot);

	void onFailed(int spot);

	void onStart(int spot);

	void onStartFailed(int spot);

	void onFinished(int spot);

	void onReward(int spot);

	void onRewardCanceled(int spot);

	void onClose(int spot);
}
