/*
 * Adds one to GlobalState.itemCount and finishes BetActivity via finishWithResult. The transition
 * override comes right after finishing so Android applies it to that exit.
 */
package com.app.textbookgacha.activities;

import android.content.DialogInterface;

import com.app.textbookgacha.GlobalState;
import com.app.textbookgacha.R;

class BetFinishDialogListener implements DialogInterface.OnClickListener {

  private final BetActivity activity;

  BetFinishDialogListener(BetActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    GlobalState.itemCount++;
    activity.finishWithResult();
    activity.overridePendingTransition(R.anim.nothing, R.anim.slide_out_to_bottom);
  }
}
