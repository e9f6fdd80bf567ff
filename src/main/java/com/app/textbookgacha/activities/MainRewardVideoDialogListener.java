/*
 * Dialog button handler that starts the reward video through MainActivity.rewardVideo and then
 * closes the dialog, with no time check.
 */
package com.app.textbookgacha.activities;

import android.content.DialogInterface;

class MainRewardVideoDialogListener implements DialogInterface.OnClickListener {

  private final MainActivity activity;

  MainRewardVideoDialogListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.rewardVideo.showRewardVideo();
    dialog.dismiss();
  }
}
