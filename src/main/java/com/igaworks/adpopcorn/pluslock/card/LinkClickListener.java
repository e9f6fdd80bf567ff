/*
 * Opens the URL stored as the clicked view's tag and then finishes the hosting activity.
 */
package com.igaworks.adpopcorn.pluslock.card;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.igaworks.adpopcorn.pluslock.storage.PlusLockStore;

class LinkClickListener
  implements View.OnClickListener
{
  final LockSearchView owner;
  
  LinkClickListener(LockSearchView paramLockSearchView)
  {
    this.owner = paramLockSearchView;
  }
  
  public void onClick(View paramView)
  {
    try
    {
      // When unlocked, the URL opens with an ACTION_VIEW intent carrying FLAG_ACTIVITY_NEW_TASK
      // (268435456). While the keyguard is locked, the URL is only saved under
      // pluslock_featured_app_url.
      if (!this.owner.isKeyguardLocked())
      {
        Intent localIntent = new Intent("android.intent.action.VIEW");
        localIntent.addFlags(268435456);
        localIntent.setData(Uri.parse((String)paramView.getTag()));
        this.owner.context.startActivity(localIntent);
      }
      else
      {
        PlusLockStore.saveStringData(this.owner.context, "pluslock_featured_app_url", (String)paramView.getTag());
      }
    }
    catch (Exception localException) {}
    finally
    {
      // The finally block closes the activity in every case, including after a swallowed
      // exception.
      try
      {
        ((Activity)this.owner.context).finish();
      }
      catch (Exception localException4) {}
    }
  }
}
