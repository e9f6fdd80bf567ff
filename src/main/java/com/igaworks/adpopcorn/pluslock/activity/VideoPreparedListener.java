package com.igaworks.adpopcorn.pluslock.activity;

import android.media.MediaPlayer;

/**
 * Plays the video from seekTime once it is prepared and starts the timer and progress updates.
 * After the end (the end card is up, for instance on the way back from the browser) it stays
 * still.
 */
class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
	final PlusLockRewardAdActivity owner;

	VideoPreparedListener(PlusLockRewardAdActivity activity) {
		this.owner = activity;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		if (!owner.adEnded) {
			if (owner.seekTime > 0) {
				owner.videoPlayer.seekTo(owner.seekTime);
			}
			owner.videoPlayer.start();
			owner.startProgressUpdates();
		}
	}
}
