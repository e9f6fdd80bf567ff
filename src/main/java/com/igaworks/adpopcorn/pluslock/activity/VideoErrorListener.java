package com.igaworks.adpopcorn.pluslock.activity;

import android.media.MediaPlayer;

/**
 * A video that can't be played shows the video error message; confirming it leaves the screen.
 */
class VideoErrorListener implements MediaPlayer.OnErrorListener {
	final PlusLockRewardAdActivity owner;

	VideoErrorListener(PlusLockRewardAdActivity activity) {
		this.owner = activity;
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		owner.showRewardDialog(owner.adConfig.videoErrorMessage);
		// Handled here, so the player shows no dialog of its own and skips the completion callback.
		return true;
	}
}
