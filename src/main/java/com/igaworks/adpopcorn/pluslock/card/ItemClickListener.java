/*
 * Dispatches taps on the search grid. Outside edit mode (pendingRefresh false), positions 0, 1 and
 * 2 start the dialer, a browser or the camera. Later positions open a favorite app, or on the add
 * slot start the installed-app loader. A successful launch finishes the hosting activity, which is
 * the owner's context cast to Activity. In edit mode, a tap on a favorite stores its index in
 * removeIndex and opens a removal confirmation; a tap anywhere else leaves edit mode.
 */
package com.igaworks.adpopcorn.pluslock.card;

import android.app.Activity;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.igaworks.adpopcorn.pluslock.dialog.RewardDialog;
import com.igaworks.adpopcorn.pluslock.storage.PlusLockStore;

class ItemClickListener
  implements AdapterView.OnItemClickListener
{
  final LockSearchView owner;
  
  ItemClickListener(LockSearchView paramLockSearchView)
  {
    this.owner = paramLockSearchView;
  }
  
  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    if (!this.owner.pendingRefresh)
    {
      Activity localActivity = (Activity)this.owner.context;
      if (paramInt == 0)
      {
        try
        {
          // The keyboard is hidden before each app launch in this method.
          this.owner.setKeyboardVisible(false);
          // PHONE_TYPE_NONE (0) means the device has no telephony, so only a toast is shown and
          // the activity stays open.
          if (((TelephonyManager)this.owner.context.getSystemService("phone")).getPhoneType() == 0)
          {
            Toast.makeText(this.owner.context, this.owner.settings.noPhoneMessage, 1).show();
          }
          else
          {
            try
            {
              Intent localIntent1 = new Intent("android.intent.action.DIAL");
              // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK.
              localIntent1.setFlags(268435456);
              this.owner.context.startActivity(localIntent1);
            }
            catch (Exception localException1)
            {
              Toast.makeText(this.owner.context, this.owner.settings.phoneErrorMessage, 1).show();
              // If the dialer cannot start, returning here skips finish, so the user stays on this
              // screen.
              return;
            }
            localActivity.finish();
          }
        }
        catch (Exception localException2)
        {
          Toast.makeText(this.owner.context, this.owner.settings.phoneErrorMessage, 1).show();
        }
      }
      else if (paramInt == 1)
      {
        try
        {
          this.owner.setKeyboardVisible(false);
          // While the keyguard is locked, no browser is started: a true flag is saved under
          // pluslock_default_browser and the activity closes.
          if (this.owner.isKeyguardLocked())
          {
            PlusLockStore.saveBooleanData(this.owner.context, "pluslock_default_browser", true);
            localActivity.finish();
          }
          else
          {
            // getLaunchIntentForPackage returns null for a package that is not installed, so a
            // missing browser ends in an exception that falls through to the next package name.
            localActivity.startActivity(this.owner.context.getPackageManager().getLaunchIntentForPackage("com.android.browser"));
            localActivity.finish();
          }
        }
        catch (Exception localException3)
        {
          // fall back to other known browsers
          try
          {
            localActivity.startActivity(this.owner.context.getPackageManager().getLaunchIntentForPackage("com.sec.android.app.sbrowser"));
            localActivity.finish();
          }
          catch (Exception localException4)
          {
            try
            {
              localActivity.startActivity(this.owner.context.getPackageManager().getLaunchIntentForPackage("com.android.chrome"));
              localActivity.finish();
            }
            catch (Exception localException5)
            {
              localException4.printStackTrace();
              // An error toast appears only after all three package names fail.
              Toast.makeText(this.owner.context, this.owner.settings.browserErrorMessage, 1).show();
            }
          }
        }
        // finish is called after every outcome of the browser branch, including after the error
        // toast.
        localActivity.finish();
      }
      else if (paramInt == 2)
      {
        try
        {
          this.owner.setKeyboardVisible(false);
          Intent localIntent2 = new Intent("android.media.action.IMAGE_CAPTURE");
          localIntent2.setFlags(268435456);
          this.owner.context.startActivity(localIntent2);
        }
        catch (Exception localException6)
        {
          localException6.printStackTrace();
          Toast.makeText(this.owner.context, this.owner.settings.cameraErrorMessage, 1).show();
        }
        localActivity.finish();
      }
      else if (this.owner.favoriteApps != null)
      {
        // positions after the three shortcuts are favorite apps, followed by the add slot
        int i = paramInt - 3;
        // Example with two favorites: position 5 gives i = 2 and a difference of 0, which is the
        // add slot. Positions past it give a negative value and do nothing.
        if (this.owner.favoriteApps.size() - i == 0)
        {
          // canAddFavorite gates the installed-app loader; when it is false, the add slot does
          // nothing.
          if (this.owner.canAddFavorite) {
            new LauncherAppLoader(this.owner).start();
          }
        }
        else if (this.owner.favoriteApps.size() - i > 0)
        {
          try
          {
            this.owner.setKeyboardVisible(false);
            // The stored package name is launched directly. Any failure is swallowed and the
            // activity stays open.
            localActivity.startActivity(this.owner.context.getPackageManager().getLaunchIntentForPackage((String)this.owner.favoriteApps.get(i)));
            localActivity.finish();
          }
          catch (Exception localException7) {}
        }
      }
    }
    else
    {
      // Example: in edit mode, position 1 gives j = -2, which fails the check below and exits edit
      // mode.
      int j = paramInt - 3;
      // removeIndex is written before the range check, so it changes even on taps that are not on
      // a favorite.
      this.owner.removeIndex = j;
      if ((j >= 0) && (this.owner.favoriteApps.size() - j > 0))
      {
        // The dialog is kept on the owner so that FavoriteRemoveClickListener and
        // DismissClickListener can close it.
        this.owner.dialog = new RewardDialog(this.owner.context, 0.3F, android.R.style.Theme_Translucent_NoTitleBar, true, this.owner.settings.removeFavoriteTitle, this.owner.settings.removeFavoriteMessage, this.owner.settings.confirmButtonText, new FavoriteRemoveClickListener(this), this.owner.settings.cancelButtonText, new DismissClickListener(this), false);
        this.owner.dialog.show();
      }
      else
      {
        this.owner.pendingRefresh = false;
        this.owner.adapter.notifyDataSetInvalidated();
      }
    }
  }
}
