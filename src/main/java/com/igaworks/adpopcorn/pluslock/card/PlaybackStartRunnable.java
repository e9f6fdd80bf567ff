package com.igaworks.adpopcorn.pluslock.card;

/**
 * Starts the card's video after a resume, unless auto-play is off or the video was already
 * watched to the end.
 */
class PlaybackStartRunnable implements Runnable {

    PlaybackStartRunnable(ContentsCardLayout owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.videoView != null && owner.autoPlayEnabled && !owner.rewardMode) {
            owner.videoView.start();
            owner.scheduleHide();
        }
    }

    final ContentsCardLayout owner;
}
