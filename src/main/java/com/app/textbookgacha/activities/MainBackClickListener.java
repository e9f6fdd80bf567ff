/*
 * Back button on the main screen. Instead of leaving, it asks MainActivity to show its exit
 * dialog.
 */
package com.app.textbookgacha.activities;

class MainBackClickListener implements android.view.View.OnClickListener {

  private final MainActivity activity;

  MainBackClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(android.view.View v) {
    this.activity.showExitDialog();
  }
}
