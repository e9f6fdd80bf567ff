/*
 * While the video plays, and the search bar instance and the owner's hide runnable both exist, it
 * sends playing status with duration and position to the search bar, schedules the hide runnable,
 * and swaps the play animation for the play button and overlay. Any exception is swallowed.
 */
package com.igaworks.adpopcorn.pluslock.card;

import android.graphics.Color;
import android.view.View;

class ProgressRunnable implements Runnable {

    ProgressRunnable(ContentsCardLayout owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            if (SearchBarView.instance != null && owner.hideRunnable != null &&
                    owner.videoView != null && owner.videoView.isPlaying()) {
                owner.coverDim.setVisibility(View.INVISIBLE);
                owner.coverDim.setBackgroundColor(Color.parseColor("#000000"));
                // The duration is stored on the owner each time this runs, and the search bar gets
                // it as the total next to the current position.
                owner.videoLength = owner.videoView.getDuration();
                int position = owner.videoView.getCurrentPosition();
                SearchBarView.instance.setStatus(1, owner.videoLength, position);
                // The hide runnable is posted to run about 10 ms later through the video view.
                owner.videoView.postDelayed(owner.hideRunnable, 10);
                owner.playAnimation.setVisibility(View.GONE);
                owner.playButton.setVisibility(View.VISIBLE);
                owner.playOverlay.setVisibility(View.VISIBLE);
                owner.playOverlay.bringToFront();
            }
        } catch (Exception ignored) {

        }
    }

    final ContentsCardLayout owner;
}
