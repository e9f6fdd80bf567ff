/*
 * Dialog key listener for the main screen that dismisses the dialog on the back key and adds one
 * to GlobalState.itemCount.
 */
package com.app.textbookgacha.activities;

import android.content.DialogInterface;

import com.app.textbookgacha.GlobalState;

class MainBackKeyListener implements DialogInterface.OnKeyListener {

  private final MainActivity activity;

  MainBackKeyListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onKey(DialogInterface dialog, int keyCode, android.view.KeyEvent event) {
    if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
      GlobalState.itemCount++;
      dialog.dismiss();
    }
    // Returning true for every key stops the dialog from handling any key itself.
    return true;
  }
}
