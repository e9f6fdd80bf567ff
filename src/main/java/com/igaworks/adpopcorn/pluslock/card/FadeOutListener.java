/*
 * Animation listener that clears the search panel's background when a fade-out finishes.
 */
package com.igaworks.adpopcorn.pluslock.card;

import android.graphics.Color;
import android.view.animation.Animation;

class FadeOutListener implements Animation.AnimationListener
{
	final SearchBarView owner;
	
	FadeOutListener(SearchBarView parent)
	{
		this.owner = parent;
	}
	
	@Override
	public void onAnimationEnd(Animation animation)
	{
		// Fully transparent, replacing the dark tint that ExpandAnimationListener sets when the
		// panel expands.
		owner.searchLayout.setBackgroundColor(Color.parseColor("#00000000"));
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
