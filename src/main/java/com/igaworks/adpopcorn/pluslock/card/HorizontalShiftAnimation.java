/*
 * Slides the owner's right panel sideways by setting a new left margin on every animation frame,
 * keeping the panel one screen wide and full height; willChangeBounds returns true because the
 * layout bounds move.
 */
package com.igaworks.adpopcorn.pluslock.card;

import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;

class HorizontalShiftAnimation extends Animation {

    private final int offset;

    HorizontalShiftAnimation(ContentsCardLayout owner, int offset) {
        this.offset = offset;
        this.owner = owner;
    }

    @Override
    protected void applyTransformation(float progress, Transformation transform) {
        FrameLayout.LayoutParams rightLayout = new FrameLayout.LayoutParams(
                owner.screenWidth, FrameLayout.LayoutParams.MATCH_PARENT
        );
        // The margin goes from offset at progress 0 down to 0 at progress 1: with offset 480 and
        // progress 0.25 it is 480 - 120 = 360.
        rightLayout.leftMargin = offset - (int)(offset * progress);
        rightLayout.gravity = Gravity.CENTER;
        owner.rightPanel.setLayoutParams(rightLayout);
        owner.rightPanel.setGravity(Gravity.CENTER);
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }

    final ContentsCardLayout owner;
}
