/*
 * Receives the video prepared event for MainActivity and takes no action on it.
 */
package com.app.textbookgacha.activities;

import android.media.MediaPlayer;

class MainVideoPreparedListener implements MediaPlayer.OnPreparedListener {

  private final MainActivity activity;

  MainVideoPreparedListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPrepared(MediaPlayer mp) {
  }
}
