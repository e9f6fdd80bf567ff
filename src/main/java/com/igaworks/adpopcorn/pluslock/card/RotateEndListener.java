/*
 * Reacts to the search bar's logo rotation. When the rotation ends, it snaps the logo back to zero
 * degrees, makes the search layout background transparent, and asks the current contents card to
 * restore its video.
 */
package com.igaworks.adpopcorn.pluslock.card;

import android.graphics.Color;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

/**
 * Hides the keyboard while the logo rotates and resets the logo afterwards.
 */
class RotateEndListener implements Animation.AnimationListener {

    RotateEndListener(SearchBarView owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        owner.searchLayout.setKeyboardVisible(false);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // A zero-length rotation from 0 to 0 degrees about the centre, with fillAfter set, holds
        // the logo at its unrotated angle after the earlier rotation.
        RotateAnimation reset = new RotateAnimation(
                0, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        );
        reset.setDuration(0);
        reset.setFillAfter(true);
        owner.logoIcon.startAnimation(reset);
        owner.searchLayout.setBackgroundColor(Color.parseColor("#00000000"));

        if (ContentsCardLayout.currentInstance != null) {
            ContentsCardLayout.currentInstance.restoreVideo();
            // pendingState goes back to -1 only when a card instance exists to restore.
            owner.pendingState = -1;
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    final SearchBarView owner;
}
