package com.igaworks.adpopcorn.pluslock.activity;

import android.view.View;

/**
 * Gives up the participation request; the end card stays.
 */
class RetryCancelListener implements View.OnClickListener {
	final PlusLockRewardAdActivity owner;

	RetryCancelListener(PlusLockRewardAdActivity activity) {
		this.owner = activity;
	}

	@Override
	public void onClick(View v) {
		owner.dismissRewardDialog();
	}
}
