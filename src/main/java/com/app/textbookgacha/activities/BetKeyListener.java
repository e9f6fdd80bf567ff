/*
 * On release of the back key in a dialog, increments GlobalState.itemCount, finishes BetActivity
 * with its result and applies the slide-out-to-bottom exit animation.
 */
package com.app.textbookgacha.activities;

import android.content.DialogInterface;

import com.app.textbookgacha.GlobalState;
import com.app.textbookgacha.R;

class BetKeyListener implements DialogInterface.OnKeyListener {

  private final BetActivity activity;

  BetKeyListener(BetActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onKey(DialogInterface dialog, int keyCode, android.view.KeyEvent event) {
    // Only ACTION_UP acts, because both the down and the up events of one press reach onKey and
    // would otherwise run this twice.
    if (keyCode == android.view.KeyEvent.KEYCODE_BACK && event.getAction() == android.view.KeyEvent.ACTION_UP) {

      GlobalState.itemCount++;
      activity.finishWithResult();
      activity.overridePendingTransition(R.anim.nothing, R.anim.slide_out_to_bottom);
    }
    return true;
  }
}
