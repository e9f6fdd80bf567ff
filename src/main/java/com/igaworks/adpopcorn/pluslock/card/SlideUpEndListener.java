/*
 * Finishes the slide-up swipe and then restacks the owner's layers. With the lock activity
 * present, it moves the back image, refreshes ad contents, binds contents slots 1, 2 and 0 to card
 * positions 0, 1 and -1, and clears the animating flag. Without the activity, or after any
 * exception, it puts the content image back at its rest margins. Each path that completes brings
 * the content layer forward and hides the cover and back layers.
 */
package com.igaworks.adpopcorn.pluslock.card;

import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.igaworks.adpopcorn.pluslock.activity.PlusLockActivity;

class SlideUpEndListener implements Animation.AnimationListener {

    SlideUpEndListener(SlideOutRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        try {
            // Set first, before any call that can throw, so SlideUpAnimation stops changing the
            // layout even if the rest fails.
            owner.owner.swipeDone = true;

            if (PlusLockActivity.plusLockActivity != null) {
                LinearLayout.LayoutParams imageLayout = new LinearLayout.LayoutParams(
                        owner.owner.cardWidth, owner.owner.cardHeight
                );
                // Adds three scaled offsets of 1025, 130 and 110: with heightScale 1 the top
                // margin is -1265.
                imageLayout.topMargin = -(int)(1025.0 * owner.owner.heightScale) - (int)(130.0 * owner.owner.heightScale) - (int)(110.0 * owner.owner.heightScale);
                owner.owner.backImage.setLayoutParams(imageLayout);

                // Called before the getContents lookups below, so the bindings read slots after
                // the refresh.
                PlusLockActivity.plusLockActivity.updateAdContents(false);
                owner.owner.contentLayer.bringToFront();
                owner.owner.contentLayer.requestFocus();
                owner.owner.coverLayer.setVisibility(View.GONE);

                // Each slot is fetched once for the null check and again to bind it; a null slot
                // leaves that card position unbound.
                if (PlusLockActivity.plusLockActivity.getContents(1) != null) {
                    owner.owner.bindContent(PlusLockActivity.plusLockActivity.getContents(1), 0);
                }

                if (PlusLockActivity.plusLockActivity.getContents(2) != null) {
                    owner.owner.bindContent(PlusLockActivity.plusLockActivity.getContents(2), 1);
                }

                if (PlusLockActivity.plusLockActivity.getContents(0) != null) {
                    owner.owner.bindContent(PlusLockActivity.plusLockActivity.getContents(0), -1);
                }

                // animating is cleared only on this path; the fallback and catch paths leave it
                // unchanged.
                owner.owner.animating = false;
                owner.owner.coverLayer.setVisibility(View.GONE);
                owner.owner.backLayer.setVisibility(View.GONE);

            } else {
                LinearLayout.LayoutParams imageLayout = new LinearLayout.LayoutParams(
                        owner.owner.cardWidth, owner.owner.cardHeight
                );
                imageLayout.topMargin = owner.owner.contentRestTop;
                // The bottom margin is 16 scaled units, for example 32 at heightScale 2.
                imageLayout.bottomMargin = (int)(16.0 * owner.owner.heightScale);
                owner.owner.contentImage.setLayoutParams(imageLayout);

                owner.owner.contentLayer.bringToFront();
                owner.owner.coverLayer.setVisibility(View.GONE);
                owner.owner.backLayer.setVisibility(View.GONE);
            }

        } catch (Exception ignored) {
            // Same rest layout as the branch without an activity, so an exception anywhere above
            // still leaves the content image at its rest margins and the content layer in front.
            LinearLayout.LayoutParams imageLayout = new LinearLayout.LayoutParams(
                    owner.owner.cardWidth, owner.owner.cardHeight
            );
            imageLayout.topMargin = owner.owner.contentRestTop;
            imageLayout.bottomMargin = (int)(16.0 * owner.owner.heightScale);
            owner.owner.contentImage.setLayoutParams(imageLayout);

            owner.owner.contentLayer.bringToFront();
            owner.owner.coverLayer.setVisibility(View.GONE);
            owner.owner.backLayer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    final SlideOutRunnable owner;
}
