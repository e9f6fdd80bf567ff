/*
 * On click, starts the owner's reward activity from the video view's current playback position.
 */
package com.igaworks.adpopcorn.pluslock.card;

import android.view.View;

class PlayClickListener implements View.OnClickListener {

    PlayClickListener(ContentsCardLayout owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.startRewardActivity(owner.videoView.getCurrentPosition());
    }

    final ContentsCardLayout owner;
}
