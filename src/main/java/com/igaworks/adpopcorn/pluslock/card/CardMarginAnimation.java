/*
 * Slides the card's video view, reward bar, play overlay and title bar together during an entrance
 * animation by building new FrameLayout params for each view on every frame, using the owner's
 * shared screen state. Each top margin adds the drag distance already covered to the offset scaled
 * by animation progress, so the views continue from where the drag left them. Frames stop writing
 * params once the screen's swipeDone flag is set.
 */
package com.igaworks.adpopcorn.pluslock.card;

import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;

class CardMarginAnimation extends Animation {
    final ScreenEntranceTask owner;
    private final int offset;

    CardMarginAnimation(ScreenEntranceTask task, int offset) {
        this.owner = task;
        this.offset = offset;
    }

    @Override
	public boolean willChangeBounds() {
        return true;
    }

    @Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {

        if(!this.owner.screen.swipeDone) {              
            FrameLayout.LayoutParams layout;
            if(this.owner.screen.videoView!=null) {
                layout = new FrameLayout.LayoutParams(this.owner.screen.cardWidth, this.owner.screen.cardHeight);
                layout.gravity=Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                // Each term is cast to int separately, which truncates toward zero. With
                // videoRestTop 100, dragDelta -40.7 and offset -200 at progress 0.5, the margin is
                // 100 - 40 - 100 = -40.
                layout.topMargin= this.owner.screen.videoRestTop + (int)this.owner.screen.dragDelta + (int) (this.offset * interpolatedTime);
                this.owner.screen.videoView.setLayoutParams(layout);
            }
            
            layout = new FrameLayout.LayoutParams(this.owner.screen.barWidth, this.owner.screen.barHeight);
            layout.topMargin=this.owner.screen.videoRestTop + (int)this.owner.screen.dragDelta + (int) (this.offset * interpolatedTime);
            layout.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            owner.screen.rewardBar.setLayoutParams(layout);

            layout = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            layout.gravity=Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            // The overlay and title bar fill the parent, so their margin starts from zero rather
            // than from videoRestTop.
            layout.topMargin= (int)this.owner.screen.dragDelta + (int) (this.offset * interpolatedTime);
            owner.screen.playOverlay.setLayoutParams(layout);
            
            layout = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            layout.gravity=Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            layout.topMargin= (int)this.owner.screen.dragDelta + (int) (this.offset * interpolatedTime);
            owner.screen.titleBar.setLayoutParams(layout);
            
        }
    }
}
