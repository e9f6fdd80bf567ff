/*
 * On each frame, until the swipe is marked done on the owner's owner, it moves the back dim upward
 * and slides the bottom title bar down. The owner is a SlideOutRunnable, and its own owner holds
 * the shared layout fields.
 */
package com.igaworks.adpopcorn.pluslock.card;

import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

class SlideUpAnimation extends Animation {

    private final int offset;

    SlideUpAnimation(SlideOutRunnable owner, int offset) {
        this.offset = offset;
        this.owner = owner;
    }

    @Override
    protected void applyTransformation(float progress, Transformation transform) {
        // Once SlideUpEndListener sets swipeDone, later frames change nothing.
        if (!owner.owner.swipeDone) {
            LinearLayout.LayoutParams backLayout = new LinearLayout.LayoutParams(
                    owner.owner.barWidth, owner.owner.barHeight
            );
            // The top margin starts at minus 1025 scaled units plus the drag delta and rises by
            // offset times progress: with heightScale 1, dragDelta 200, offset 400 and progress
            // 0.5 it is -1025 + 200 - 200 = -1025.
            backLayout.topMargin = -(int)(1025.0 * owner.owner.heightScale) +
                    (int) owner.owner.dragDelta - (int)(offset * progress);
            owner.owner.backDim.setLayoutParams(backLayout);

            FrameLayout.LayoutParams overlayLayout = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
            );
            overlayLayout.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            // Goes from -1025 scaled units at progress 0 to 0 at progress 1: at progress 0.5 with
            // heightScale 1 it is -1025 + 512 = -513.
            overlayLayout.topMargin = -(int)(1025.0 * owner.owner.heightScale) +
                    (int)(1025.0 * owner.owner.heightScale * progress);
            owner.owner.titleBarBottom.setLayoutParams(overlayLayout);
        }
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }

    final SlideOutRunnable owner;
}
