/*
 * Tracks the rewarded video for BetActivity. rewardAdLoaded becomes true on load and false on
 * failure, a failed start, a reward, a cancel or a close. startFailed is cleared by onStart and
 * set by onStartFailed, and it decides whether onFinished pays out. A finished video adds 2000
 * coins, shows the coins-received dialog and refreshes the table while a bet is placed.
 */
package com.app.textbookgacha.activities;

import android.util.Log;

import com.jalreza.videoreward.AdstirVideoRewardListener;
import com.app.textbookgacha.helpers.DialogHelper;

class BetRewardListener implements AdstirVideoRewardListener {
  private final BetActivity activity;
  boolean startFailed;

  BetRewardListener(BetActivity activity) {
    this.activity = activity;
    this.startFailed = false;
  }

  @Override
  public void onLoad(int i) {
    this.activity.rewardAdLoaded = true;
  }

  @Override
  public void onFailed(int i) {
    Log.d("AdStir", "Failed");

    this.activity.rewardAdLoaded = false;
  }

  @Override
  public void onStart(int i) {
    activity.returningFromExternal = true;
    this.startFailed = false;
  }

  @Override
  public void onStartFailed(int i) {
    this.startFailed = true;
    this.activity.rewardAdLoaded = false;
  }

  @Override
  public void onFinished(int i) {
    if (!this.startFailed) {

      // The credited 2000 and the 2000 shown in the dialog must stay equal, so the amount the
      // player sees matches the balance change.
      this.activity.addCoins(2000);

      DialogHelper.showCoinsReceivedDialog(activity, 2000);

      if (activity.betPlaced) {
        activity.refreshTable();
      }
    }
  }

  @Override
  public void onReward(int i) {
    Log.d("AdStir", "OnReward");

    this.activity.rewardAdLoaded = false;
  }

  @Override
  public void onRewardCanceled(int i) {
    Log.d("AdStir", "OnRewardCanceled");

    this.activity.rewardAdLoaded = false;
  }

  @Override
  public void onClose(int i) {
    Log.d("AdStir", "OnClose");

    this.activity.rewardAdLoaded = false;
  }
}
