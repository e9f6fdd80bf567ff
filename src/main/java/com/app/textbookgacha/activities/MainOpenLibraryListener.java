/*
 * Starts LibraryActivity for a result under request code 3, the code that separates its return
 * from the bet screen's code 2.
 */
package com.app.textbookgacha.activities;

import android.content.Intent;

class MainOpenLibraryListener implements android.view.View.OnClickListener {

  private final MainActivity activity;

  MainOpenLibraryListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(android.view.View v) {
    Intent intent = new Intent(activity, LibraryActivity.class);
    activity.startActivityForResult(intent, 3);
  }
}
