package com.igaworks.adpopcorn.pluslock.activity;

import android.view.View;

/**
 * Leaves the video before its end; the card resumes at the position reached.
 */
class ExitConfirmListener implements View.OnClickListener {
	final PlusLockRewardAdActivity owner;

	ExitConfirmListener(PlusLockRewardAdActivity activity) {
		this.owner = activity;
	}

	@Override
	public void onClick(View v) {
		owner.dismissRewardDialog();
		owner.finishActivity();
	}
}
