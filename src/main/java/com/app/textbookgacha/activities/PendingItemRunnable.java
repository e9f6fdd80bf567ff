/*
 * Plays a SoundSlot's sound once it has loaded. Until then it reposts itself on the main container
 * every 50 ms. setItem must be called before the first post, since run reads item, and it returns
 * this runnable for direct posting.
 */
package com.app.textbookgacha.activities;

import android.widget.RelativeLayout;

import com.app.textbookgacha.R;
import com.app.textbookgacha.helpers.SoundManager;
import com.app.textbookgacha.helpers.SoundSlot;

class PendingItemRunnable implements Runnable {

  private final MainActivity activity;
  SoundSlot item;

  PendingItemRunnable(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {

    if (this.item.loaded) {
      SoundManager.peekInstance().playSound(this.item.soundId);
    } else {
      RelativeLayout board = (RelativeLayout) activity.findViewById(R.id.layoutMainContainer);
      board.postDelayed(this, 50);
    }
  }

  Runnable setItem(SoundSlot item) {
    this.item = item;
    return this;
  }
}
