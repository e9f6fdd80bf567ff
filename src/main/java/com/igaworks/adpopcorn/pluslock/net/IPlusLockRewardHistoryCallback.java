/*
 * Single-method callback that receives a RewardHistoryModel through onResult.
 */
package com.igaworks.adpopcorn.pluslock.net;

import com.igaworks.adpopcorn.pluslock.model.RewardHistoryModel;

public interface IPlusLockRewardHistoryCallback {
	void onResult(RewardHistoryModel rewardHistory);
}
