/*
 * When the video finishes, it puts the card into reward mode. It shows the completion bars under a
 * translucent dim and hides the play overlay and reward icon. It also stores completion for the
 * campaign, sends status 3 to the search bar, and updates the reward labels. If the content has a
 * non-empty reward key, it asks the lock activity for the reward, and it then sets the completed
 * title text.
 */
package com.igaworks.adpopcorn.pluslock.card;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.View;

import com.igaworks.adpopcorn.pluslock.activity.PlusLockActivity;
import com.igaworks.adpopcorn.pluslock.storage.PlusLockStore;

class VideoCompletionListener implements MediaPlayer.OnCompletionListener {

    VideoCompletionListener(ContentsCardLayout owner) {
        this.owner = owner;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        owner.rewardIcon.setVisibility(View.GONE);
        owner.completeBar.setVisibility(View.VISIBLE);
        owner.pendingBar.setVisibility(View.VISIBLE);
        owner.overlayFrame.bringToFront();
        // The alpha channel b3 gives roughly 70% opaque black, unlike the opaque black that
        // ProgressRunnable sets while the video plays.
        owner.coverDim.setBackgroundColor(Color.parseColor("#b3000000"));
        owner.coverDim.bringToFront();
        owner.playOverlay.setVisibility(View.INVISIBLE);
        owner.coverDim.setVisibility(View.VISIBLE);
        owner.overlayFrame.requestLayout();
        // With rewardMode set, RedirectAnimatorListener opens the redirect URL instead of starting
        // the reward activity.
        owner.rewardMode = true;
        owner.resumePosition = -1;

        // Marks the campaign key as completed and stores a pause time of -1 for it.
        PlusLockStore.saveListData(
                owner.context, "pluslock_already_complete_video_list", owner.currentContent.getCampaignKey()
        );
        PlusLockStore.saveCustomIntData(
                owner.context, "pluslock_video_pause_time", owner.currentContent.getCampaignKey(), -1
        );

        if (SearchBarView.instance != null) {
            SearchBarView.instance.setStatus(3, -1, 0);
        }

        owner.updateRewardLabels(true, 16, 0L, 0L, "");
        owner.rightBadge.setVisibility(View.INVISIBLE);

        try {
            // Sent only when there is an activity instance, content and a non-empty reward key;
            // failures are swallowed so the title update below still runs.
            if (PlusLockActivity.plusLockActivity != null && owner.currentContent != null &&
                    owner.currentContent.getRewardKey() != null && owner.currentContent.getRewardKey().length() > 0) {
                PlusLockActivity.plusLockActivity.sendVideoAdRewardRequest(
                        owner.currentContent.getRewardKey(), owner.currentContent.getCampaignKey()
                );
            }
        } catch (Exception ignored) {

        }

        owner.titleText.setText(owner.strings.videoCompletedText);
    }

    final ContentsCardLayout owner;
}
