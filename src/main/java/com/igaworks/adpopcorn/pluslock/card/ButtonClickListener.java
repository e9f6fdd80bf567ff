/*
 * Click handler that opens the search bar's engine popup.
 */
package com.igaworks.adpopcorn.pluslock.card;

import android.view.View;

class ButtonClickListener implements View.OnClickListener
{
	final SearchBarView owner;
	
	ButtonClickListener(SearchBarView parent)
	{
		this.owner = parent;
	}
	
	@Override
	public void onClick(View v)
	{
		// Any exception while showing the popup is swallowed, so that click has no further effect.
		try
		{
			owner.showEnginePopup();
		}
		catch(Exception e)
		{
		}
	}
}
