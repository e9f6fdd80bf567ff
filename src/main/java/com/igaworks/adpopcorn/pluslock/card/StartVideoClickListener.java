/*
 * On click, starts playback on the video view, brings the video frame forward, schedules the
 * controls to hide, and shows the play overlay on top; exceptions are swallowed.
 */
package com.igaworks.adpopcorn.pluslock.card;

import android.view.View;

class StartVideoClickListener implements View.OnClickListener {

    StartVideoClickListener(ContentsCardLayout owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        try {
            // Sets resumePosition to -1, the same value the completion listener stores.
            owner.resumePosition = -1;

            if (owner.videoView != null) {
                owner.videoView.start();
            }

            owner.videoFrame.bringToFront();
            owner.scheduleHide();
            owner.playOverlay.setVisibility(View.VISIBLE);
            owner.playOverlay.bringToFront();
        } catch (Exception ignored) {

        }
    }

    final ContentsCardLayout owner;
}
