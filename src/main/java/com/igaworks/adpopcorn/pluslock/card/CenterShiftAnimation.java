/*
 * Slides the owner's left panel sideways by resetting its left margin on every animation frame,
 * keeping the panel one screen wide and full height; willChangeBounds returns true because the
 * layout bounds move.
 */
package com.igaworks.adpopcorn.pluslock.card;

import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;

class CenterShiftAnimation extends Animation {

    private final int offset;

    CenterShiftAnimation(ContentsCardLayout owner, int offset) {
        this.offset = offset;
        this.owner = owner;
    }

    @Override
    protected void applyTransformation(float progress, Transformation transform) {
        FrameLayout.LayoutParams leftLayout = new FrameLayout.LayoutParams(
                owner.screenWidth, FrameLayout.LayoutParams.MATCH_PARENT
        );
        // The margin falls linearly from offset to zero, and the cast truncates: with offset 300
        // and progress 0.5 it is 300 - 150 = 150.
        leftLayout.leftMargin = offset - (int)(offset * progress);
        leftLayout.gravity = Gravity.CENTER;
        owner.leftPanel.setLayoutParams(leftLayout);
        owner.leftPanel.setGravity(Gravity.CENTER);
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }

    final ContentsCardLayout owner;
}
