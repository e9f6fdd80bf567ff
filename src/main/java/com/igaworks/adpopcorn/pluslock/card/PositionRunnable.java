/*
 * Puts the owner's video view back at its rest position: on API 12 and later it sets x and y
 * directly, and on older versions it rebuilds card-sized frame layout parameters.
 */
package com.igaworks.adpopcorn.pluslock.card;

import android.os.Build;
import android.view.Gravity;
import android.widget.FrameLayout;

class PositionRunnable implements Runnable {

    PositionRunnable(ContentsCardLayout owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (Build.VERSION.SDK_INT >= 12) {
            owner.videoView.setX(owner.videoRestX);
            owner.videoView.setY(owner.videoRestY);
        } else {
            FrameLayout.LayoutParams videoLayout = new FrameLayout.LayoutParams(
                    owner.cardWidth, owner.cardHeight
            );
            videoLayout.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            // The top margin is 315 units scaled by heightScale, so with heightScale 2.0 it is
            // 630.
            videoLayout.topMargin = (int)(315.0 * owner.heightScale);
            owner.videoView.setLayoutParams(videoLayout);
            owner.videoView.requestLayout();
            owner.videoView.invalidate();
        }
    }

    final ContentsCardLayout owner;
}
