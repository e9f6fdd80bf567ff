/*
 * Handles a tap on a search engine choice in the popup. The clicked view's id becomes the engine
 * type and is saved under the same key LockSearchView reads when building. The matching icon
 * replaces the menu icon, and the popup is hidden afterwards, whether or not those steps fail.
 */
package com.igaworks.adpopcorn.pluslock.card;

import android.graphics.Bitmap;
import android.view.View;

import com.igaworks.adpopcorn.pluslock.storage.BitmapUtil;
import com.igaworks.adpopcorn.pluslock.storage.ImageKeys;
import com.igaworks.adpopcorn.pluslock.storage.PlusLockStore;

class SearchTypeClickListener implements View.OnClickListener
{
	final SearchBarView owner;
	
	SearchTypeClickListener(SearchBarView parent)
	{
		this.owner = parent;
	}
	
	@Override
	public void onClick(View v)
	{
		try
		{
			Bitmap searchEngineIcon = null;
			// The view id must be 0, 1 or 2 to change the icon; other ids are still saved but
			// leave the icon unchanged.
			owner.engineType = v.getId();
			PlusLockStore.saveLongData(owner.context, "pluslock_search_web_type", owner.engineType);
			
			if(owner.engineType == 0)
			{
				// The icon is loaded at 56 by 56 pixels scaled by scaleX, the same size
				// LockSearchView uses for its engine logo.
				searchEngineIcon = BitmapUtil.loadBitmap(owner.context, ImageKeys.ENGINE_ICON_0, (int) (56 * owner.scaleX), (int) (56 * owner.scaleX), false);
			}
			else if(owner.engineType == 1)
			{
				searchEngineIcon = BitmapUtil.loadBitmap(owner.context, ImageKeys.ENGINE_ICON_1, (int) (56 * owner.scaleX), (int) (56 * owner.scaleX), false);
			}
			else if(owner.engineType == 2)
			{
				searchEngineIcon = BitmapUtil.loadBitmap(owner.context, ImageKeys.ENGINE_ICON_2, (int) (56 * owner.scaleX), (int) (56 * owner.scaleX), false);
			}
			
			if(searchEngineIcon != null)
			{
				owner.menuIcon.setImageBitmap(searchEngineIcon);
			}
			
			owner.hideEnginePopup();
		}
		catch(Exception e)
		{
			// The popup is hidden on the failure path too, so a failed save or icon load still
			// closes it.
			owner.hideEnginePopup();
		}
	}
}
