/*
 * Starts two 250 ms animations together, one on the back image and one on the back dim. Their
 * offsets come from heightScale and the current drag, and only the back-image animation gets an
 * end listener.
 */
package com.igaworks.adpopcorn.pluslock.card;

import android.view.animation.Animation;

class SlideOutRunnable implements Runnable {
	final ContentsCardLayout owner;
	SlideOutRunnable(ContentsCardLayout card) {
		this.owner = card;
	}

	@Override
	public void run() {
        // With heightScale 1 and dragDelta 0, this offset is -1155 and the dim's offset below is
        // -1340.
        final int backHeight = -(int)(1025D*owner.heightScale)-(int)(130D*owner.heightScale)+(int)owner.dragDelta;
        Animation outAn = new SlideOutAnimation(this, backHeight);
        // Clearing first cancels any animation still attached to the view before the new one
        // starts.
        owner.backImage.clearAnimation();
        outAn.setDuration(250L);
        owner.backImage.startAnimation(outAn);

        final int backHeight2 = -(int)(1025D*owner.heightScale)-(int)(315D*owner.heightScale)+(int)owner.dragDelta;
        Animation outAn2 = new SlideUpAnimation(this, backHeight2);
        owner.backDim.clearAnimation();
        outAn2.setDuration(250L);
        owner.backDim.startAnimation(outAn2);
        
        outAn.setAnimationListener(new SlideUpEndListener(this));
		
		owner.contentImage.clearAnimation();
		
        owner.invalidate();
	}

}
