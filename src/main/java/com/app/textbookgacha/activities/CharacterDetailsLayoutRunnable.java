/*
 * Looks up the details screen's main container and reads its width as a float. The width only
 * holds a real value once the layout pass has run.
 */
package com.app.textbookgacha.activities;

import android.widget.RelativeLayout;

import com.app.textbookgacha.R;

class CharacterDetailsLayoutRunnable implements Runnable {

  private final CharacterDetailsActivity activity;

  CharacterDetailsLayoutRunnable(CharacterDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    RelativeLayout board = (RelativeLayout) activity.findViewById(R.id.layoutMainContainer);
    float w = (float) board.getWidth();
  }
}
