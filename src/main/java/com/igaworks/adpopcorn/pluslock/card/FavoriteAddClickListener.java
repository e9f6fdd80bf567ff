/*
 * Handles a pick in the app-selection dialog by adding the chosen app's package to the stored
 * favorites. Favorites are persisted as one JSON object string whose keys and values are both
 * package names. They are mirrored in the view's favoriteApps list, and the grid adapter is
 * notified after each add.
 */
package com.igaworks.adpopcorn.pluslock.card;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.igaworks.adpopcorn.pluslock.model.AppItem;
import com.igaworks.adpopcorn.pluslock.storage.PlusLockStore;

import org.json.JSONObject;

class FavoriteAddClickListener
  implements AdapterView.OnItemClickListener
{
  final ShowSelectDialogTask owner;
  
  FavoriteAddClickListener(ShowSelectDialogTask paramShowSelectDialogTask)
  {
    this.owner = paramShowSelectDialogTask;
  }
  
  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    try
    {
      // An empty or missing string means no favorites have been saved yet, so the else branch
      // starts a new object holding only this package.
      String str = PlusLockStore.loadStringData(this.owner.owner.context, "pluslock_favorite_app_info_list", "");
      if ((str != null) && (str.length() > 0))
      {
        JSONObject localJSONObject1 = new JSONObject(str);
        if (localJSONObject1 != null)
        {
          // The clicked position indexes owner.items, the same list the selection dialog was built
          // from.
          String str2 = ((AppItem)this.owner.owner.items.get(paramInt)).getPackageName();
          // Using package names as keys makes duplicates detectable: a package that is already
          // present only produces a toast, and nothing is saved or added.
          if (localJSONObject1.has(str2))
          {
            Toast.makeText(this.owner.owner.context, this.owner.owner.settings.alreadyFavoriteMessage, 1).show();
          }
          else
          {
            localJSONObject1.put(str2, str2);
            // The JSON is saved first; the in-memory list and the adapter are updated only if
            // saving does not throw.
            PlusLockStore.saveStringData(this.owner.owner.context, "pluslock_favorite_app_info_list", localJSONObject1.toString());
            this.owner.owner.favoriteApps.add(str2);
            this.owner.owner.adapter.notifyDataSetChanged();
            Toast.makeText(this.owner.owner.context, this.owner.owner.settings.favoriteAddedMessage, 1).show();
          }
        }
      }
      else
      {
        String str2 = ((AppItem)this.owner.owner.items.get(paramInt)).getPackageName();
        JSONObject localJSONObject2 = new JSONObject();
        localJSONObject2.put(str2, str2);
        PlusLockStore.saveStringData(this.owner.owner.context, "pluslock_favorite_app_info_list", localJSONObject2.toString());
        this.owner.owner.favoriteApps.add(str2);
        this.owner.owner.adapter.notifyDataSetChanged();
      }
    }
    catch (Exception localException) {}
    // This runs whether or not an exception was swallowed above, so the picker always closes.
    this.owner.owner.appPickerDialog.dismiss();
  }
}
