package com.igaworks.adpopcorn.pluslock.activity;

import android.view.View;

/**
 * Stays on the video, playing on if the close button paused it.
 */
class ExitCancelListener implements View.OnClickListener {
	final PlusLockRewardAdActivity owner;

	ExitCancelListener(PlusLockRewardAdActivity activity) {
		this.owner = activity;
	}

	@Override
	public void onClick(View v) {
		owner.dismissRewardDialog();
		if (owner.paused) {
			owner.paused = false;
			owner.videoPlayer.start();
		}
	}
}
