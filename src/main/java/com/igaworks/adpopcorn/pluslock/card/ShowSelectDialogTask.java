/*
 * Builds and shows the app-selection dialog over owner.items, and hands picks to
 * FavoriteAddClickListener.
 */
package com.igaworks.adpopcorn.pluslock.card;

import com.igaworks.adpopcorn.pluslock.dialog.SelectDialog;

class ShowSelectDialogTask
  implements Runnable
{
  final LockSearchView owner;
  
  ShowSelectDialogTask(LockSearchView paramLockSearchView)
  {
    this.owner = paramLockSearchView;
  }
  
  public void run()
  {
    // The dialog is stored on the owner so that FavoriteAddClickListener can dismiss it after a
    // pick.
    this.owner.appPickerDialog = new SelectDialog(this.owner.context, android.R.style.Theme_Translucent_NoTitleBar, "Select", this.owner.items, false, new FavoriteAddClickListener(this), true);
    this.owner.appPickerDialog.show();
  }
}
