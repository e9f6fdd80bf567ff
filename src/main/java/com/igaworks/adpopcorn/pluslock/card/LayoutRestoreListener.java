/*
 * Runs when an entrance animation finishes. It marks the swipe as done, refreshes and rebinds the
 * card contents when the lock screen activity instance exists, and puts every moved view back at
 * its rest margins. Setting swipeDone first makes later frames of the margin animations skip their
 * writes, so the restored params are not overwritten. The same layout restore appears in the
 * refresh branch, in the branch without an activity instance, and in the exception handler. The
 * animating flag is cleared after whichever of these runs.
 */
package com.igaworks.adpopcorn.pluslock.card;

import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.igaworks.adpopcorn.pluslock.activity.PlusLockActivity;

class LayoutRestoreListener implements Animation.AnimationListener {
    final ScreenEntranceTask owner;

    LayoutRestoreListener(ScreenEntranceTask task) {
		this.owner = task;
	}
    
	@Override
	public void onAnimationEnd(Animation animation) {
		try {		
			this.owner.screen.swipeDone = true;
			
			if(PlusLockActivity.plusLockActivity!=null) {
				// Called before the getContents reads below, so those reads see whatever state
				// this call leaves.
				PlusLockActivity.plusLockActivity.updateAdContents(true);
				
		        LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(this.owner.screen.cardWidth, this.owner.screen.cardHeight);
		        layout.topMargin= this.owner.screen.contentRestTop;
		        // The base bottom margin of 16 is scaled by heightScale, so a heightScale of 1.5
		        // gives 24. This is the same value LinearMarginAnimation uses at zero drag and
		        // zero progress.
		        layout.bottomMargin=(int) (16.0D * this.owner.screen.heightScale);
		        this.owner.screen.contentImage.setLayoutParams(layout);
		        
		    	this.owner.screen.contentLayer.bringToFront();
				    	
		    	// Content index 1 is bound to slot 0, index 2 to slot 1 and index 0 to slot -1. A
		    	// slot is bound only when its content is non-null, so a missing entry simply skips
		    	// that slot.
		    	if(PlusLockActivity.plusLockActivity.getContents(1)!=null) {
		    		this.owner.screen.bindContent(PlusLockActivity.plusLockActivity.getContents(1), 0);
		    	}
		    	
		    	if(PlusLockActivity.plusLockActivity.getContents(2)!=null) {
		    		this.owner.screen.bindContent(PlusLockActivity.plusLockActivity.getContents(2), 1);
		    	}
		  
		    	if(PlusLockActivity.plusLockActivity.getContents(0)!=null) {
		    		this.owner.screen.bindContent(PlusLockActivity.plusLockActivity.getContents(0), -1);
		    	}
		    	
	            FrameLayout.LayoutParams layout2;
	            
	            // Restore VideoView Position
				if(this.owner.screen.videoView!=null) { 
		            layout2 = new FrameLayout.LayoutParams(this.owner.screen.cardWidth, this.owner.screen.cardHeight);
		            layout2.gravity=Gravity.TOP | Gravity.CENTER_HORIZONTAL;
		            // The video view and reward bar return to videoRestTop with no drag or offset
		            // term. This matches CardMarginAnimation's margin at zero drag and zero
		            // progress.
		            layout2.topMargin=this.owner.screen.videoRestTop;
		            this.owner.screen.videoView.setLayoutParams(layout2);
				}
					
				// Restore RewardBar Position
			    layout2 = new FrameLayout.LayoutParams(this.owner.screen.barWidth, this.owner.screen.barHeight);
			    layout2.topMargin=this.owner.screen.videoRestTop;
			    layout2.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
			    this.owner.screen.rewardBar.setLayoutParams(layout2);
		    	
			    // Restore PlayOverlay Position
		        layout2 = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		        // Full-size params with a zero top margin put the overlay back at the top of its
		        // frame.
		        this.owner.screen.playOverlay.setLayoutParams(layout2);
		    	
		    	// Restore TitleBar Position
		        layout2 = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		        layout2.gravity=Gravity.TOP | Gravity.CENTER_HORIZONTAL;
		        this.owner.screen.titleBar.setLayoutParams(layout2);

			} else {
		        LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(this.owner.screen.cardWidth, this.owner.screen.cardHeight);
		        layout.topMargin= this.owner.screen.contentRestTop;
		        layout.bottomMargin=(int) (16.0D * this.owner.screen.heightScale);
		        this.owner.screen.contentImage.setLayoutParams(layout);
		        
		    	this.owner.screen.contentLayer.bringToFront();
		            
		    	FrameLayout.LayoutParams layout2;
				
		    	// Restore VideoView Position
				if(this.owner.screen.videoView!=null) {
		    		layout2 = new FrameLayout.LayoutParams(this.owner.screen.cardWidth, this.owner.screen.cardHeight);
		    		layout2.gravity=Gravity.TOP | Gravity.CENTER_HORIZONTAL;
		    		layout2.topMargin=this.owner.screen.videoRestTop;
		    		this.owner.screen.videoView.setLayoutParams(layout2);
				}
			    
				// Restore RewardBar Position
			    layout2 = new FrameLayout.LayoutParams(this.owner.screen.barWidth, this.owner.screen.barHeight);
			    layout2.topMargin=this.owner.screen.videoRestTop;
			    layout2.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
			    this.owner.screen.rewardBar.setLayoutParams(layout2);
			    
				// Restore PlayOverlay Position
			    layout2 = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			    this.owner.screen.playOverlay.setLayoutParams(layout2);
			    
				// Restore TitleBar Position
			    layout2 = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			    layout2.gravity=Gravity.TOP | Gravity.CENTER_HORIZONTAL;
			    this.owner.screen.titleBar.setLayoutParams(layout2);
			}			    
		} catch(Exception e) {	  
			LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(this.owner.screen.cardWidth, this.owner.screen.cardHeight);
			layout.topMargin= this.owner.screen.contentRestTop;
			layout.bottomMargin=(int) (16.0D * this.owner.screen.heightScale);
			this.owner.screen.contentImage.setLayoutParams(layout);
			
			this.owner.screen.contentLayer.bringToFront();
			
			FrameLayout.LayoutParams layout2;
		    	
		    // Restore VideoView Position
			if(this.owner.screen.videoView!=null) {
		    	    layout2 = new FrameLayout.LayoutParams(this.owner.screen.cardWidth, this.owner.screen.cardHeight);
		    	    layout2.gravity=Gravity.TOP | Gravity.CENTER_HORIZONTAL;
		    	    layout2.topMargin=this.owner.screen.videoRestTop;
		    	    this.owner.screen.videoView.setLayoutParams(layout2);
			}
				    
		    layout2 = new FrameLayout.LayoutParams(this.owner.screen.barWidth, this.owner.screen.barHeight);
		    layout2.topMargin=this.owner.screen.videoRestTop;
		    layout2.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
		    this.owner.screen.rewardBar.setLayoutParams(layout2);
			    
			// Restore PlayOverlay Position
		    layout2 = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		    this.owner.screen.playOverlay.setLayoutParams(layout2);
				    
			// Restore TitleBar Position
		    layout2 = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		    layout2.gravity=Gravity.TOP | Gravity.CENTER_HORIZONTAL;
		    this.owner.screen.titleBar.setLayoutParams(layout2);
		}
		// Reached after all three paths, including after a caught exception.
		this.owner.screen.animating = false;
	}
	
	@Override
	public void onAnimationRepeat(Animation animation) {}

	@Override
	public void onAnimationStart(Animation animation) {}
}
