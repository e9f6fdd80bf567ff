/*
 * Click handler for the search button, which submits the typed query or warns that the field is
 * empty.
 */
package com.igaworks.adpopcorn.pluslock.card;

import android.view.View;
import android.widget.Toast;

class SearchClickListener implements View.OnClickListener
{
	final SearchBarView owner;
	
	SearchClickListener(SearchBarView parent)
	{
		this.owner = parent;
	}
	
	@Override
	public void onClick(View v)
	{
		// A missing field or empty text shows a long toast with the configured empty-search
		// message instead of searching.
		if(owner.searchInput != null && owner.searchInput.getText().length() > 0)
		{
			owner.submitSearch();
		}
		else
		{
			Toast.makeText(owner.context, owner.strings.searchEmptyMessage, Toast.LENGTH_LONG).show();
		}
	}
}
