/*
 * Handles the reward video's end through the activity's shared fields: adEnded keeps a later
 * prepare from playing again, the progress task stops, the bar shows full, the timer and close
 * button hide, the campaign status is requested unless already answered, and the end card opens.
 */
package com.igaworks.adpopcorn.pluslock.activity;

import android.media.MediaPlayer;
import android.view.View;

import com.igaworks.adpopcorn.pluslock.dialog.EndingDialog;

/**
 * At the end: stops the timer, sends the participation request (id 12) unless it was already
 * answered, and shows the end card.
 */
class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
	final PlusLockRewardAdActivity owner;

	VideoCompletionListener(PlusLockRewardAdActivity activity) {
		this.owner = activity;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		owner.adEnded = true;
		if (owner.progressRunnable != null) {
			// Nulling the field as well stops a run that is already queued, since
			// ProgressUpdateTask returns once it is no longer the current task.
			owner.timerText.removeCallbacks(owner.progressRunnable);
			owner.progressRunnable = null;
		}
		owner.progressBar.setProgress(owner.progressBar.getMax());
		owner.timerText.setVisibility(View.INVISIBLE);
		owner.closeButton.setVisibility(View.INVISIBLE);
		if (!owner.responded) {
			owner.showProgressDialog(false);
			owner.requestCampaignStatus();
		}
		owner.endingDialog = new EndingDialog(owner, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen,
				owner.campaignName, owner.campaignDescription, owner.iconImageUrl, owner.clickAction, owner.redirectUrl);
		owner.endingDialog.show();
	}
}
