/*
 * Popup dismissal handler that dismisses the search bar's engine popup and then clears the
 * reference to it after a delay.
 */
package com.igaworks.adpopcorn.pluslock.card;

import android.os.Handler;
import android.os.Looper;
import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener
{
	final SearchBarView owner;
	
	PopupDismissListener(SearchBarView parent)
	{
		this.owner = parent;
	}
	
	@Override
	public void onDismiss()
	{
		if(owner.enginePopup != null)
		{
			owner.enginePopup.dismiss();
		}
		
		Handler dismissHandler = new Handler(Looper.getMainLooper());
		// The reference is cleared on the main thread 500 ms later, so until then enginePopup
		// still points at the dismissed popup.
		dismissHandler.postDelayed(new ClearPopupRunnable(this), 500);
	}
}
