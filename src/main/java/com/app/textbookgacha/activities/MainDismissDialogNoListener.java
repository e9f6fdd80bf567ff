/*
 * Handler for a dialog's negative choice: closing the dialog is its whole effect, and the main
 * screen stays as it was.
 */
package com.app.textbookgacha.activities;

import android.content.DialogInterface;

class MainDismissDialogNoListener implements DialogInterface.OnClickListener {

  private final MainActivity activity;

  MainDismissDialogNoListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {

    dialog.dismiss();
  }
}
