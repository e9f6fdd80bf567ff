/*
 * Dialog button handler that asks the activity's rewardAd to play its video and then dismisses the
 * dialog.
 */
package com.app.textbookgacha.activities;

import android.content.DialogInterface;

class BetRewardVideoDialogListener implements DialogInterface.OnClickListener {

  private final BetActivity activity;


  BetRewardVideoDialogListener(BetActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.rewardAd.showRewardVideo();
    dialog.dismiss();
  }
}
