/*
 * Uses an animation only as a frame tick and ignores its progress: on each frame the owner's video
 * view, when present, is asked to lay itself out again and redraw.
 */
package com.igaworks.adpopcorn.pluslock.card;

import android.view.animation.Animation;
import android.view.animation.Transformation;

class LayoutRefreshAnimation extends Animation {

    LayoutRefreshAnimation(ContentsCardLayout owner) {
        this.owner = owner;
    }

    @Override
    protected void applyTransformation(float progress, Transformation transform) {
        if (owner.videoView != null) {
            owner.videoView.requestLayout();
            owner.videoView.invalidate();
        }
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }

    final ContentsCardLayout owner;
}
