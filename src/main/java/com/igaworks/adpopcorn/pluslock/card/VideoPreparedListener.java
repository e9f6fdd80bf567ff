package com.igaworks.adpopcorn.pluslock.card;

import android.media.MediaPlayer;

/**
 * Marks the card's video as prepared and, with auto-play on, plays it from the resume position
 * (or from the start when there is none) and starts the progress updates.
 */
class VideoPreparedListener implements MediaPlayer.OnPreparedListener {

    VideoPreparedListener(ContentsCardLayout owner) {
        this.owner = owner;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        owner.videoPrepared = true;
        if (owner.autoPlayEnabled && owner.videoView != null) {
            // -1 means no stored position.
            if (owner.resumePosition != -1) {
                owner.videoView.seekTo(owner.resumePosition);
            }
            owner.videoView.start();
            owner.scheduleHide();
        }
    }

    final ContentsCardLayout owner;
}
