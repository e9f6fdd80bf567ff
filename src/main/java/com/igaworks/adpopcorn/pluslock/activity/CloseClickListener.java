package com.igaworks.adpopcorn.pluslock.activity;

import android.view.View;

/**
 * The close button: after the end it leaves; before it the video pauses and the exit is confirmed
 * first.
 */
class CloseClickListener implements View.OnClickListener {
	final PlusLockRewardAdActivity owner;

	CloseClickListener(PlusLockRewardAdActivity activity) {
		this.owner = activity;
	}

	@Override
	public void onClick(View v) {
		if (owner.adEnded) {
			owner.finishActivity();
		} else {
			owner.videoPlayer.pause();
			owner.paused = true;
			owner.showExitDialog();
		}
	}
}
