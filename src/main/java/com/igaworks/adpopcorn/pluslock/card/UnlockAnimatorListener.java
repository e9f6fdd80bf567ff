/*
 * When an animator ends, it asks the lock activity's static instance to unlock the screen. A null
 * instance, or an exception from unlockScreen, leaves the screen locked. A cancelled Android
 * Animator reaches onAnimationEnd too.
 */
package com.igaworks.adpopcorn.pluslock.card;

import android.animation.Animator;

import com.igaworks.adpopcorn.pluslock.activity.PlusLockActivity;

class UnlockAnimatorListener implements Animator.AnimatorListener {

    UnlockAnimatorListener(ContentsCardLayout owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        try {
            if (PlusLockActivity.plusLockActivity != null) {
                PlusLockActivity.plusLockActivity.unlockScreen();
            }
        } catch (Exception ignored) {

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
