package com.igaworks.adpopcorn.pluslock.activity;

import android.view.View;

/**
 * While this is the activity's current task: shows the progress (percent of the video) and the
 * seconds left, remembers the position in seekTime so a new prepare plays on from there, and runs
 * again 100 ms later on the timer view.
 */
class ProgressUpdateTask implements Runnable {
	final PlusLockRewardAdActivity owner;

	ProgressUpdateTask(PlusLockRewardAdActivity activity) {
		this.owner = activity;
	}

	@Override
	public void run() {
		if (owner.videoPlayer == null || owner.progressRunnable != this) {
			return;
		}
		int duration = owner.videoPlayer.getDuration();
		int position = owner.videoPlayer.getCurrentPosition();
		if (duration > 0) {
			owner.seekTime = position;
			owner.progressPercent = (int) (position * 100L / duration);
			owner.progressBar.setProgress(owner.progressPercent);
			owner.timerText.setText(String.valueOf((duration - position + 999) / 1000));
			owner.timerText.setVisibility(View.VISIBLE);
		}
		owner.timerText.postDelayed(this, 100L);
	}
}
