/*
 * A tap on the app icon in AppInfoLayout calls startApplication(true) on the static
 * PlusLockActivity reference; if that reference is null, the tap does nothing.
 */
package com.igaworks.adpopcorn.pluslock.card;

import android.view.View;

import com.igaworks.adpopcorn.pluslock.activity.PlusLockActivity;

class StartAppClickListener
  implements View.OnClickListener
{
  final AppInfoLayout owner;
  
  StartAppClickListener(AppInfoLayout paramAppInfoLayout)
  {
    this.owner = paramAppInfoLayout;
  }
  
  public void onClick(View paramView)
  {
    if (PlusLockActivity.plusLockActivity != null) {
      PlusLockActivity.plusLockActivity.startApplication(true);
    }
  }
}
