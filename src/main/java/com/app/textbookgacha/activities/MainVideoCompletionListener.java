/*
 * When a video ends, plays the character reveal only if the stored VideoView is still visible.
 * setVideoView returns the listener so it can be attached in one call. It must run before
 * completion, because onCompletion reads videoView.
 */
package com.app.textbookgacha.activities;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.VideoView;

class MainVideoCompletionListener implements MediaPlayer.OnCompletionListener {

  private final MainActivity activity;
  VideoView videoView;

  MainVideoCompletionListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCompletion(MediaPlayer mp) {
    if (this.videoView.getVisibility() == View.VISIBLE) {
      activity.playCharacterReveal();
    }
  }

  MediaPlayer.OnCompletionListener setVideoView(VideoView videoView) {
    this.videoView = videoView;
    return this;
  }
}
