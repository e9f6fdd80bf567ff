/*
 * Runnable posted by LibraryActivity that copies the list's measured width into listWidth once
 * layout has run; before layout the width reads as 0.
 */
package com.app.textbookgacha.activities;

import android.widget.ListView;

import com.app.textbookgacha.R;

class ListWidthUpdater implements Runnable {
   final LibraryActivity owner;

   ListWidthUpdater(LibraryActivity owner) {
      this.owner = owner;
   }

   @Override
   public void run() {
      ListView list = (ListView)owner.findViewById(R.id.ls_items325);
      owner.listWidth = list.getWidth();
   }
}
