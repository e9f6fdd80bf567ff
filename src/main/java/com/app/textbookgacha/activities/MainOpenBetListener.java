/*
 * Opens BetActivity for a result under request code 2, which is how MainActivity tells the bet
 * screen's return apart from others.
 */
package com.app.textbookgacha.activities;

import android.content.Intent;

class MainOpenBetListener implements android.view.View.OnClickListener {

  private final MainActivity activity;


  MainOpenBetListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(android.view.View v) {
    Intent intent = new Intent(activity, BetActivity.class);
    activity.startActivityForResult(intent, 2);
  }
}
