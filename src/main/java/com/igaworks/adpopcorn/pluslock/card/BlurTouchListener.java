/*
 * Touch handler that, for any touch, asks the current contents card layout to slide its cards with
 * false.
 */
package com.igaworks.adpopcorn.pluslock.card;

import android.view.MotionEvent;
import android.view.View;

class BlurTouchListener implements View.OnTouchListener
{
	final SearchBarView owner;
	
	BlurTouchListener(SearchBarView parent)
	{
		this.owner = parent;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		ContentsCardLayout.currentInstance.slideCards(false);
		// Returning false leaves the event to the touched view's own handling.
		return false;
	}
}
