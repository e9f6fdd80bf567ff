package com.igaworks.adpopcorn.pluslock.card;

import android.view.View;

import com.igaworks.adpopcorn.pluslock.storage.PlusLockStore;

/**
 * Plays the video on from its stored pause position, or from the start when none is stored.
 */
class ResumeClickListener implements View.OnClickListener {

    ResumeClickListener(ContentsCardLayout owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.autoPlayEnabled = true;
        owner.resumePosition = PlusLockStore.loadCustomIntData(owner.context, "pluslock_video_pause_time",
                owner.currentContent.getCampaignKey(), -1);
        if (owner.resumePosition != -1) {
            owner.videoView.seekTo(owner.resumePosition);
        }
        owner.videoView.start();
        owner.scheduleHide();
    }

    final ContentsCardLayout owner;
}
