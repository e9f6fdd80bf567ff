/*
 * Touch handler on the search panel that turns a shared static drag flag on when a touch goes down
 * and off when it goes up, and on every event runs any pending grid refresh of the search layout.
 */
package com.igaworks.adpopcorn.pluslock.card;

import android.view.MotionEvent;
import android.view.View;

class TouchStateListener implements View.OnTouchListener
{
	final SearchBarView owner;
	
	TouchStateListener(SearchBarView view)
	{
		this.owner = view;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		int eventAction = event.getAction();
		
		// Only down and up change the flag; move and other actions leave it unchanged.
		if(eventAction == MotionEvent.ACTION_DOWN)
		{
			SearchBarView.dragEnabled = true;
		}
		else if(eventAction == MotionEvent.ACTION_UP)
		{
			SearchBarView.dragEnabled = false;
		}
		
		if(owner.searchLayout != null)
		{
			// This runs on every touch event; applyPendingRefresh acts only when a refresh is
			// pending.
			owner.searchLayout.applyPendingRefresh();
		}
		
		// Returning false leaves the event to the touched view's own handling.
		return false;
	}
}
