package com.igaworks.adpopcorn.pluslock.card;

import android.animation.Animator;

/**
 * Once the back card has slid down into place, parks its dim bar and bottom title above the top
 * edge again, where settleDrag and animateOut expect them; the back card itself is hidden by the
 * scale reset that follows.
 */
class ReturnAnimationListener implements Animator.AnimatorListener {

    ReturnAnimationListener(ContentsCardLayout owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        owner.backDim.setY((float) (-owner.backDim.getHeight()) - (int) (110 * owner.heightScale));
        owner.titleBarBottom.setY((float) (-owner.backImage.getHeight()) - (int) (110 * owner.heightScale));
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    final ContentsCardLayout owner;
}
