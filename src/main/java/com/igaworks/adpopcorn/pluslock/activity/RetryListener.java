package com.igaworks.adpopcorn.pluslock.activity;

import android.view.View;

/**
 * Sends the participation request (id 12) again after it got no usable answer.
 */
class RetryListener implements View.OnClickListener {
	final PlusLockRewardAdActivity owner;

	RetryListener(PlusLockRewardAdActivity activity) {
		this.owner = activity;
	}

	@Override
	public void onClick(View v) {
		owner.dismissRewardDialog();
		owner.showProgressDialog(false);
		owner.requestCampaignStatus();
	}
}
