/*
 * Close button handler that calls finish directly, without finishWithResult and without a custom
 * transition.
 */
package com.app.textbookgacha.activities;

class CharacterDetailsCloseListener implements android.view.View.OnClickListener {

  private final CharacterDetailsActivity activity;

  CharacterDetailsCloseListener(CharacterDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(android.view.View v) {
    activity.finish();
  }
}
