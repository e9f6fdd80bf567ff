/*
 * Confirms removal of the favorite at owner.removeIndex. It deletes that package's key from the
 * stored JSON string, saves the result, drops the package from favoriteApps, invalidates the grid,
 * and then closes the dialog.
 */
package com.igaworks.adpopcorn.pluslock.card;

import android.view.View;

import com.igaworks.adpopcorn.pluslock.storage.PlusLockStore;

import org.json.JSONObject;

class FavoriteRemoveClickListener
  implements View.OnClickListener
{
  final ItemClickListener owner;
  
  FavoriteRemoveClickListener(ItemClickListener paramItemClickListener)
  {
    this.owner = paramItemClickListener;
  }
  
  public void onClick(View paramView)
  {
    try
    {
      String str = PlusLockStore.loadStringData(this.owner.owner.context, "pluslock_favorite_app_info_list", "");
      if ((str != null) && (str.length() > 0))
      {
        JSONObject localJSONObject1 = new JSONObject(str);
        if (localJSONObject1 != null)
        {
          // The package name is read from favoriteApps before the list removal below; after the
          // removal, the same index would point at the next package.
          localJSONObject1.remove((String)this.owner.owner.favoriteApps.get(this.owner.owner.removeIndex));
          PlusLockStore.saveStringData(this.owner.owner.context, "pluslock_favorite_app_info_list", localJSONObject1.toString());
          this.owner.owner.favoriteApps.remove(this.owner.owner.removeIndex);
          this.owner.owner.adapter.notifyDataSetInvalidated();
        }
      }
    }
    catch (Exception localException) {}
    // Dismissal runs even when nothing was stored or an exception was swallowed.
    this.owner.owner.dialog.dismiss();
  }
}
