/*
 * Moves the card's content image during an entrance animation by building new LinearLayout params
 * for it on every frame from the shared screen state. Frames stop writing once swipeDone is set.
 */
package com.igaworks.adpopcorn.pluslock.card;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

class LinearMarginAnimation extends Animation {
    final ScreenEntranceTask owner;
    private final int offset;

    LinearMarginAnimation(ScreenEntranceTask task, int offset) {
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
            LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(this.owner.screen.cardWidth, this.owner.screen.cardHeight);
            // Top and bottom margins change by the same integers in opposite directions, so their
            // sum stays contentRestTop plus (int)(16 * heightScale). For example, rest top 50,
            // heightScale 1.0, dragDelta 30 and offset 100 at progress 0.5 give a top of 130 and a
            // bottom of -64.
            layout.topMargin= this.owner.screen.contentRestTop +(int)this.owner.screen.dragDelta + (int) (this.offset * interpolatedTime);
            layout.bottomMargin=(int) (16.0D * this.owner.screen.heightScale) - (int)this.owner.screen.dragDelta - (int) (this.offset * interpolatedTime);

            this.owner.screen.contentImage.setLayoutParams(layout);
        }
    }
}
