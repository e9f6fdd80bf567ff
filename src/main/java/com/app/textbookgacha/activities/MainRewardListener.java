/*
 * Tracks the rewarded video for MainActivity. rewardLoading becomes true on load and false on
 * failure, a failed start, a reward, a cancel or a close. MainSpinClickListener and the reward
 * poll read that flag to choose a dialog. A video that finishes after a normal start calls
 * MainActivity.finishRewardVideo.
 */
package com.app.textbookgacha.activities;

import android.util.Log;

import com.jalreza.videoreward.AdstirVideoRewardListener;

class MainRewardListener implements AdstirVideoRewardListener {
  private final MainActivity activity;
  /**
   * Set on start failure and cleared when a video starts; onFinished pays only while it is false.
   */
  boolean startFailed;

  MainRewardListener(MainActivity activity) {
    this.activity = activity;
    this.startFailed = false;
  }

  @Override
  public void onLoad(int i) {
    activity.rewardLoading = true;
  }

  @Override
  public void onFailed(int i) {
    Log.d("AdStir", "Failed");

    activity.rewardLoading = false;
  }

  @Override
  public void onStart(int i) {
    Log.d("AdStir", "onStart");
    // Clearing the flag here keeps a failure from an earlier attempt from blocking the payout of
    // this video.
    this.startFailed = false;
  }

  @Override
  public void onStartFailed(int i) {
    this.startFailed = true;
    activity.rewardLoading = false;
  }

  @Override
  public void onFinished(int i) {
    if (!this.startFailed) {
      activity.finishRewardVideo();
    }
  }

  @Override
  public void onReward(int i) {
    Log.d("AdStir", "OnReward");

    activity.rewardLoading = false;
  }

  @Override
  public void onRewardCanceled(int i) {
    Log.d("AdStir", "OnRewardCanceled");

    activity.rewardLoading = false;
  }

  @Override
  public void onClose(int i) {
    Log.d("AdStir", "OnClose");

    activity.rewardLoading = false;
  }
}
