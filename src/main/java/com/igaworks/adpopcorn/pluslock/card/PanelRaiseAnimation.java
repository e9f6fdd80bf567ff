/*
 * Animation that moves the search layout up from a top margin equal to the drag offset alone, by
 * up to distance pixels, and marks the panel as expanded from the bottom on every frame.
 */
package com.igaworks.adpopcorn.pluslock.card;

import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;

class PanelRaiseAnimation extends Animation
{
	final SearchBarView owner;
	private final int distance;
	
	PanelRaiseAnimation(SearchBarView parent, int pixels)
	{
		this.owner = parent;
		distance = pixels;
	}
	
	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t)
	{
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		layoutParams.gravity = Gravity.TOP;
		// With no 1150 base, the margin starts at the drag offset; dragOffset 300 and distance 300
		// at interpolatedTime 1.0 give a top margin of 0.
		layoutParams.topMargin = (int) owner.dragOffset - (int) (distance * interpolatedTime);
		owner.searchLayout.setLayoutParams(layoutParams);
		owner.expandedFromBottom = true;
	}
	
	@Override
	public boolean willChangeBounds()
	{
		return true;
	}
}
