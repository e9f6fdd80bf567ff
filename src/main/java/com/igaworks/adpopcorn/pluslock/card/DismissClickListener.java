/*
 * Closes the confirmation dialog of the LockSearchView, reached through the owning
 * ItemClickListener, without changing any favorites.
 */
package com.igaworks.adpopcorn.pluslock.card;

import android.view.View;

class DismissClickListener
  implements View.OnClickListener
{
  final ItemClickListener owner;
  
  DismissClickListener(ItemClickListener paramItemClickListener)
  {
    this.owner = paramItemClickListener;
  }
  
  public void onClick(View paramView)
  {
    this.owner.owner.dialog.dismiss();
  }
}
