/*
 * Click handler that opens HelpActivity over BetActivity with a plain startActivity, so no result
 * comes back to the bet screen.
 */
package com.app.textbookgacha.activities;

import android.content.Intent;
import android.view.View;

class BetOpenHelpListener implements View.OnClickListener {

  private final BetActivity activity;

  BetOpenHelpListener(BetActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent(activity, HelpActivity.class);
    activity.startActivity(intent);
  }
}
