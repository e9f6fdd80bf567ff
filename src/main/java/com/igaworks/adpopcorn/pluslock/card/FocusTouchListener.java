/*
 * Touch handler that, for any touch, asks the current contents card layout to slide its cards with
 * true.
 */
package com.igaworks.adpopcorn.pluslock.card;

import android.view.MotionEvent;
import android.view.View;

class FocusTouchListener implements View.OnTouchListener
{
	final SearchBarView owner;
	
	FocusTouchListener(SearchBarView parent)
	{
		this.owner = parent;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		ContentsCardLayout.currentInstance.slideCards(true);
		// Returning false lets the touched view still receive and handle the event.
		return false;
	}
}
