/*
 * A long press on a favorite cell enters edit mode: it sets pendingRefresh and invalidates the
 * grid so the adapter shows badges.
 */
package com.igaworks.adpopcorn.pluslock.card;

import android.view.View;
import android.widget.AdapterView;

class ItemLongClickListener
  implements AdapterView.OnItemLongClickListener
{
  final LockSearchView owner;
  
  ItemLongClickListener(LockSearchView paramLockSearchView)
  {
    this.owner = paramLockSearchView;
  }
  
  public boolean onItemLongClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // Shortcut positions 0 to 2 are skipped; positions past the favorites (size - i <= 0) change
    // nothing either.
    if (paramInt > 2)
    {
      int i = paramInt - 3;
      try
      {
        if ((!this.owner.pendingRefresh) && (this.owner.favoriteApps.size() - i > 0))
        {
          this.owner.pendingRefresh = true;
          this.owner.adapter.notifyDataSetInvalidated();
        }
        return true;
      }
      catch (Exception localException) {}
    }
    // Returning true on every path consumes the long press, so no ordinary item click follows it.
    return true;
  }
}
