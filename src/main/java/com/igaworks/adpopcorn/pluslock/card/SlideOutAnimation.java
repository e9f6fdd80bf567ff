/*
 * Moves the card's back image on every frame by rewriting its top margin, and stops once swipeDone
 * is set. The owner is the runnable that starts the animation, and that runnable's owner holds the
 * card state.
 */
package com.igaworks.adpopcorn.pluslock.card;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

class SlideOutAnimation extends Animation {
	final SlideOutRunnable owner;
    private final int offset;
    
    
    SlideOutAnimation(SlideOutRunnable runnable, int offset) {
      this.owner = runnable;
      this.offset = offset;
    }

    @Override
	public boolean willChangeBounds() {
      return true;
    }

    @Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
			if(!this.owner.owner.swipeDone) {              
				LinearLayout.LayoutParams layout;
		        layout = new LinearLayout.LayoutParams(this.owner.owner.cardWidth, this.owner.owner.cardHeight);
		        // The margin starts at -(1025 * heightScale) plus the drag. With heightScale 1,
		        // dragDelta 0 and the offset of -1155 from SlideOutRunnable, it goes from -1025 at
		        // progress 0 to 130 at progress 1.
		        layout.topMargin= -(int)(1025D*this.owner.owner.heightScale)+(int)this.owner.owner.dragDelta - (int) (offset * interpolatedTime);
		        owner.owner.backImage.setLayoutParams(layout);
			}
    }
}
