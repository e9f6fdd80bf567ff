/*
 * Polls every 100 ms on the activity's handler while no reward ad has loaded and cooldownUntil, a
 * System.nanoTime deadline, is still ahead. After that it clears the deadline and shows exactly
 * one dialog, picked by rewardAdLoaded. Nothing runs once the activity is finishing.
 */
package com.app.textbookgacha.activities;

class BetPollRunnable implements Runnable {

  private final BetActivity activity;

  BetPollRunnable(BetActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    if(!activity.isFinishing()) {
      if (!activity.rewardAdLoaded && System.nanoTime() < activity.cooldownUntil) {
        activity.handler.postDelayed(activity.pollRunnable, 100);
      }
      else {
        activity.cooldownUntil = 0L;

        if (activity.rewardAdLoaded) {
          activity.showErrorDialog();
        } else {
          activity.showRewardDialog();
        }
      }
    }
  }
}
