/*
 * Back button on the character details screen. It finishes the activity through finishWithResult
 * and then overrides the exit transition to slide out to the bottom.
 */
package com.app.textbookgacha.activities;

import com.app.textbookgacha.R;

class CharacterDetailsBackListener implements android.view.View.OnClickListener {

  private final CharacterDetailsActivity activity;

  CharacterDetailsBackListener(CharacterDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(android.view.View v) {
    activity.finishWithResult();
    activity.overridePendingTransition(R.anim.nothing, R.anim.slide_out_to_bottom);
  }
}
