package com.igaworks.adpopcorn.pluslock.activity;

import android.view.View;

/**
 * Confirms the no-video dialog: with nothing to play the screen closes.
 */
class ResumeListener implements View.OnClickListener {
	final PlusLockRewardAdActivity owner;

	ResumeListener(PlusLockRewardAdActivity activity) {
		this.owner = activity;
	}

	@Override
	public void onClick(View v) {
		owner.dismissRewardDialog();
		owner.finish();
	}
}
