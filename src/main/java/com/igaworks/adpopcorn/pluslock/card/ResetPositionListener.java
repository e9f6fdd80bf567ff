/*
 * When an animator ends, it moves the owner's video view back to its stored rest x and y, or skips
 * this if the view is null; the start, cancel and repeat callbacks do nothing.
 */
package com.igaworks.adpopcorn.pluslock.card;

import android.animation.Animator;

class ResetPositionListener implements Animator.AnimatorListener {

    ResetPositionListener(ContentsCardLayout owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    /**
     * A cancelled Android Animator also calls onAnimationEnd, so the reset happens after a cancel
     * too.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        if (owner.videoView != null) {
            owner.videoView.setX(owner.videoRestX);
            owner.videoView.setY(owner.videoRestY);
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
