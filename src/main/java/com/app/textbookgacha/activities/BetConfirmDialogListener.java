/*
 * Dialog button handler that adds one to GlobalState.itemCount, finishes BetActivity with its
 * result and replaces the exit transition with a slide to the bottom.
 */
package com.app.textbookgacha.activities;

import android.content.DialogInterface;

import com.app.textbookgacha.GlobalState;
import com.app.textbookgacha.R;

class BetConfirmDialogListener implements DialogInterface.OnClickListener {

  private final BetActivity activity;

  BetConfirmDialogListener(BetActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    GlobalState.itemCount++;
    activity.finishWithResult();
    activity.overridePendingTransition(R.anim.nothing, R.anim.slide_out_to_bottom);
  }
}
