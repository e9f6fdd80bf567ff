/*
 * Runnable that clears the search bar's engine popup reference once a dismissal has been handled.
 */
package com.igaworks.adpopcorn.pluslock.card;

class ClearPopupRunnable implements Runnable
{
	final PopupDismissListener outer;
	
	ClearPopupRunnable(PopupDismissListener dismissListener)
	{
		this.outer = dismissListener;
	}
	
	@Override
	public void run()
	{
		outer.owner.enginePopup = null;
	}
}
