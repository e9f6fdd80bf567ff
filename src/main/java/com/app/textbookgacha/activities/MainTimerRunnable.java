package com.app.textbookgacha.activities;

/**
 * Polls on the activity's handler until a reward ad has loaded or the deadline in rewardWaitDeadline
 * passes, then shows one dialog.
 */
class MainTimerRunnable implements Runnable {

  private final MainActivity activity;

  MainTimerRunnable(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    if(!activity.isFinishing()) {
      // rewardWaitDeadline is compared against System.nanoTime(), so it must hold a nanoTime deadline; zero
      // means no wait and falls straight through.
      if (!activity.rewardLoading && System.nanoTime() < activity.rewardWaitDeadline) {
        activity.handler.postDelayed(activity.rewardPollRunnable, 100);
      }
      else {
        // Clearing the deadline first means a later run cannot keep polling against a stale wait.
        activity.rewardWaitDeadline = 0L;

        // A loaded reward ad wins over the deadline, so the rate dialog shows as soon as loading
        // is reported.
        if (activity.rewardLoading) {
          activity.showRateDialog();
        } else {
          activity.showWelcomeDialog();
        }
      }
    }
  }
}
