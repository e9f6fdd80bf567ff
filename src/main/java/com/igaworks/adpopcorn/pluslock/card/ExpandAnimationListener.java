/*
 * Animation listener that finishes the search panel's expansion. When the animation ends, it flips
 * the logo, darkens the panel, shows the keyboard and pauses any card video.
 */
package com.igaworks.adpopcorn.pluslock.card;

import android.graphics.Color;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

class ExpandAnimationListener implements Animation.AnimationListener
{
	final SearchBarView owner;
	
	ExpandAnimationListener(SearchBarView parent)
	{
		this.owner = parent;
	}
	
	@Override
	public void onAnimationEnd(Animation animation)
	{
		// A zero-length rotation with fillAfter turns the logo 180 degrees about its centre at
		// once and holds it there.
		RotateAnimation rotateAnimation = new RotateAnimation(0, 180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		rotateAnimation.setDuration(0);
		rotateAnimation.setFillAfter(true);
		owner.logoIcon.startAnimation(rotateAnimation);
		// A mostly opaque black tint over the panel while it is expanded.
		owner.searchLayout.setBackgroundColor(Color.parseColor("#e6000000"));
		owner.searchLayout.setKeyboardVisible(true);
		
		// The card layout may not exist yet, so the video is paused only when there is a current
		// instance.
		if(ContentsCardLayout.currentInstance != null)
			ContentsCardLayout.currentInstance.pauseVideo();
	}
	
	@Override
	public void onAnimationRepeat(Animation animation)
	{
	}
	
	@Override
	public void onAnimationStart(Animation animation)
	{
	}
}
