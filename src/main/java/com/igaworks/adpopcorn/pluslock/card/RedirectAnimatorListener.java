/*
 * When an animator ends it takes one of three actions. With current content in reward mode, it
 * opens that content's redirect URL through the lock activity. With content and a video view but
 * no reward mode, it starts the reward activity at the current position. Otherwise it asks the
 * activity to redirect to the contents screen. Exceptions are swallowed.
 */
package com.igaworks.adpopcorn.pluslock.card;

import android.animation.Animator;

import com.igaworks.adpopcorn.pluslock.activity.PlusLockActivity;

class RedirectAnimatorListener implements Animator.AnimatorListener {

    RedirectAnimatorListener(ContentsCardLayout owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        try {
            // VideoCompletionListener sets rewardMode, so a finished video goes to the redirect
            // URL. If the activity is null in this branch, nothing happens, and control does not
            // fall through to the later branches.
            if (owner.currentContent != null && owner.rewardMode) {
                if (PlusLockActivity.plusLockActivity != null) {
                    PlusLockActivity.plusLockActivity.openSpecificRedirectURL(owner.currentContent.getRedirectUrl());
                }
            } else if (owner.currentContent != null && owner.videoView != null) {
                owner.startRewardActivity(owner.videoView.getCurrentPosition());
            } else if (PlusLockActivity.plusLockActivity != null) {
                PlusLockActivity.plusLockActivity.redirectContentsScreen();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    final ContentsCardLayout owner;
}
