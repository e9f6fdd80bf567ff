/*
 * Dialog button handler whose only effect is closing the dialog, leaving the bet screen and its
 * state as they were.
 */
package com.app.textbookgacha.activities;

import android.content.DialogInterface;

class BetDismissDialogListener implements DialogInterface.OnClickListener {

  private final BetActivity activity;

  BetDismissDialogListener(BetActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
