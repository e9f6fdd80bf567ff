/*
 * Plays the reward video at most once per 10 seconds. A tap within 10000 ms of the last accepted
 * tap is ignored, e.g. taps at 0 s and 9 s play the video once.
 */
package com.app.textbookgacha.activities;

import android.os.SystemClock;
import android.view.View;

class MainRewardVideoClickListener implements View.OnClickListener {

  private final MainActivity activity;

  MainRewardVideoClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (SystemClock.elapsedRealtime() - this.activity.presentTapTime < 10000) {
      // too early
    } else {
      this.activity.presentTapTime = SystemClock.elapsedRealtime();
      this.activity.rewardVideo.showRewardVideo();
    }
  }
}
