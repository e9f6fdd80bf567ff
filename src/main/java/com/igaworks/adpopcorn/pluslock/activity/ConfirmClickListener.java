package com.igaworks.adpopcorn.pluslock.activity;

import android.view.View;

/**
 * Confirms the message dialog of a video that can't be played and leaves the screen.
 */
class ConfirmClickListener implements View.OnClickListener {
	final PlusLockRewardAdActivity owner;

	ConfirmClickListener(PlusLockRewardAdActivity activity) {
		this.owner = activity;
	}

	@Override
	public void onClick(View v) {
		owner.dismissRewardDialog();
		owner.finishActivity();
	}
}
