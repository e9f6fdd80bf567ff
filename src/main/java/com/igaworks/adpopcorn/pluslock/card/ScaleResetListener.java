/*
 * Returns a card to its normal look when a scale animation ends. The root frame is raised, the
 * content image, video view and reward bar go back to scale 1, and the cover and back layers are
 * set to GONE. When the lock screen activity instance exists, the contents are also refreshed with
 * updateAdContents(false) and rebound into slots 0, 1 and -1. If anything throws, only the root
 * frame, the content image scale and the two layers are reset. The card's animating flag is
 * cleared at the end in every case.
 */
package com.igaworks.adpopcorn.pluslock.card;

import android.animation.Animator;
import android.view.View;

import com.igaworks.adpopcorn.pluslock.activity.PlusLockActivity;

class ScaleResetListener implements Animator.AnimatorListener {
	final ContentsCardLayout owner;
    ScaleResetListener(ContentsCardLayout card) {
		this.owner = card;
	}
    
	@Override
	public void onAnimationCancel(Animator animator) {}

	@Override
	public void onAnimationEnd(Animator animator) {
		try {
	        if(PlusLockActivity.plusLockActivity!=null) {
	        	owner.rootFrame.bringToFront();
	        	
	        	owner.contentImage.setScaleX(1.0f);
	        	owner.contentImage.setScaleY(1.0f);
		    	
	        	// Runs before the first bindContent, so the read of index 1 follows this call.
	        	PlusLockActivity.plusLockActivity.updateAdContents(false);
	        	
	        	if(PlusLockActivity.plusLockActivity.getContents(1)!=null) {
	        		owner.bindContent(PlusLockActivity.plusLockActivity.getContents(1), 0);
	        	}
			    	
			    if(owner.videoView!=null) {
					owner.videoView.setScaleX(1.0f);
					owner.videoView.setScaleY(1.0f);
			    }
			    	
			    owner.rewardBar.setScaleX(1.0f);
			    owner.rewardBar.setScaleY(1.0f);
				    
			    // GONE rather than INVISIBLE, so the two layers take no space in the layout.
			    owner.coverLayer.setVisibility(View.GONE);
			    owner.backLayer.setVisibility(View.GONE);
	
			    if(PlusLockActivity.plusLockActivity.getContents(2)!=null) {
			    	owner.bindContent(PlusLockActivity.plusLockActivity.getContents(2), 1);
			    }

			    if(PlusLockActivity.plusLockActivity.getContents(0)!=null) {
			    	owner.bindContent(PlusLockActivity.plusLockActivity.getContents(0), -1);
			    }
	        } else {
	        	owner.rootFrame.bringToFront();
	        	
	        	owner.contentImage.setScaleX(1.0f);
	        	owner.contentImage.setScaleY(1.0f);
			    	
			    if(owner.videoView!=null) {
					owner.videoView.setScaleX(1.0f);
					owner.videoView.setScaleY(1.0f);
			    }
			    	
			    owner.rewardBar.setScaleX(1.0f);
			    owner.rewardBar.setScaleY(1.0f);
				    
			    owner.coverLayer.setVisibility(View.GONE);
			    owner.backLayer.setVisibility(View.GONE);
	        }
		} catch(Exception e) {
			owner.rootFrame.bringToFront();
        	
        	owner.contentImage.setScaleX(1.0f);
        	owner.contentImage.setScaleY(1.0f);
        	   
		    owner.coverLayer.setVisibility(View.GONE);
		    owner.backLayer.setVisibility(View.GONE);
		}
		owner.animating = false;

	}

	@Override
	public void onAnimationRepeat(Animator animator) {}

	@Override
	public void onAnimationStart(Animator animator) {}
}
