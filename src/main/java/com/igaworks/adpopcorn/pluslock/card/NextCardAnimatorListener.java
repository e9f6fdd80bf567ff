package com.igaworks.adpopcorn.pluslock.card;

import android.animation.Animator;
import android.view.View;

import com.igaworks.adpopcorn.pluslock.activity.PlusLockActivity;

/**
 * Ends the up-swipe: once the card has left through the top, the activity moves to the next
 * contents, the three cards are rebound and everything that slid up returns to its rest place.
 */
class NextCardAnimatorListener implements Animator.AnimatorListener {

    NextCardAnimatorListener(ContentsCardLayout owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        try {
            if (PlusLockActivity.plusLockActivity != null) {
                // Must run before getContents, so the bindings below see the next contents.
                PlusLockActivity.plusLockActivity.updateAdContents(true);

                if (PlusLockActivity.plusLockActivity.getContents(1) != null) {
                    owner.bindContent(PlusLockActivity.plusLockActivity.getContents(1), 0);
                }

                if (PlusLockActivity.plusLockActivity.getContents(2) != null) {
                    owner.bindContent(PlusLockActivity.plusLockActivity.getContents(2), 1);
                }

                if (PlusLockActivity.plusLockActivity.getContents(0) != null) {
                    owner.bindContent(PlusLockActivity.plusLockActivity.getContents(0), -1);
                }
            }
        } catch (Exception ignored) {

        }
        owner.contentImage.setY(owner.contentRestY);
        if (owner.videoView != null) {
            owner.videoView.setX(owner.videoRestX);
            owner.videoView.setY(owner.videoRestY);
        }
        owner.rewardBar.setY(owner.videoRestY);
        owner.playOverlay.setY(0);
        owner.titleBar.setY(0);
        owner.rootFrame.bringToFront();
        owner.coverLayer.setVisibility(View.GONE);
        // Always cleared so the card accepts new gestures.
        owner.animating = false;
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    final ContentsCardLayout owner;
}
