/*
 * Animation that moves the search layout up from a base top margin of 1150 scaled pixels plus the
 * drag offset, by up to distance pixels. It replaces the layout params on every frame and marks
 * the panel as expanded from the bottom.
 */
package com.igaworks.adpopcorn.pluslock.card;

import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;

class PanelHideAnimation extends Animation
{
	final SearchBarView owner;
	private final int distance;
	
	PanelHideAnimation(SearchBarView parent, int pixels)
	{
		this.owner = parent;
		distance = pixels;
	}
	
	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t)
	{
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		layoutParams.gravity = Gravity.TOP;
		// Each term is truncated separately; with scaleY 1.0, dragOffset 0 and distance 400,
		// interpolatedTime 1.0 gives 1150 + 0 − 400 = 750.
		layoutParams.topMargin = (int) (1150 * owner.scaleY) + (int) owner.dragOffset - (int) (distance * interpolatedTime);
		owner.searchLayout.setLayoutParams(layoutParams);
		owner.expandedFromBottom = true;
	}
	
	@Override
	public boolean willChangeBounds()
	{
		return true;
	}
}
