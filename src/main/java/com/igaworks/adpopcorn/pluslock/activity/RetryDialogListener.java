package com.igaworks.adpopcorn.pluslock.activity;

import android.view.View;

/**
 * Closes the participation error dialog; the end card stays.
 */
class RetryDialogListener implements View.OnClickListener {
	final PlusLockRewardAdActivity owner;

	RetryDialogListener(PlusLockRewardAdActivity activity) {
		this.owner = activity;
	}

	@Override
	public void onClick(View v) {
		owner.dismissRewardDialog();
	}
}
