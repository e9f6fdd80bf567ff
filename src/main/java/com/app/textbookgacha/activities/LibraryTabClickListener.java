/*
 * Handles a tab click: the clicked tab gets its selected icon and every other tab its unselected
 * one. The tabs are stacked again with the clicked one on top, and the list is rebuilt for that
 * tab's grade and scrolled back to its first row.
 */
package com.app.textbookgacha.activities;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.app.textbookgacha.R;

class LibraryTabClickListener implements View.OnClickListener {
   final LibraryActivity owner;

   LibraryTabClickListener(LibraryActivity owner) {
      this.owner = owner;
   }

   @Override
   public void onClick(View v) {
      ImageView view = (ImageView)v;

      // bring selected view to top by detaching and readding everything
      RelativeLayout layout = (RelativeLayout)owner.findViewById(R.id.rn_tabs326);
      for (int i = 0; i < owner.tabs.length; ++i) {
         ImageView thumb = (ImageView)owner.findViewById(owner.tabs[i].viewId);

         if (thumb == view) {
            // selected tab, swap image
            Drawable selectedIcon = owner.getResources().getDrawable(owner.tabs[i].selectedIconRes);
            view.setImageDrawable(selectedIcon);

            // move to top layer
            for (int j = owner.tabs.length - 1; j >= 0; --j) {
               ImageView tempView = (ImageView) owner.findViewById(owner.tabs[j].viewId);
               layout.removeView(tempView);
               layout.addView(tempView);
            }

            layout.removeView(view);
            layout.addView(view);

            // loadRows reads selectedRarity, so it must be set first; notifyDataSetChanged then
            // redraws the list from the refilled rows.
            owner.selectedRarity = owner.tabs[i].rarity;
            owner.loadRows();
            owner.adapter.notifyDataSetChanged();

            ListView list = (ListView) owner.findViewById(R.id.ls_items325);
            list.setSelection(0);

         } else {
            // unselected tab
            Drawable unselectedIcon = owner.getResources().getDrawable(owner.tabs[i].unselectedIconRes);
            thumb.setImageDrawable(unselectedIcon);
         }
      }
   }
}
