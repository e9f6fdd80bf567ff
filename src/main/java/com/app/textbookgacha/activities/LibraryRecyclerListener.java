/*
 * Clears the bitmaps of all four images in a library row when the list moves the row to the scrap
 * heap, so rows waiting for reuse hold no image memory; every row view must contain all four image
 * ids.
 */
package com.app.textbookgacha.activities;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.app.textbookgacha.R;

class LibraryRecyclerListener implements AbsListView.RecyclerListener {
   final LibraryActivity owner;

   LibraryRecyclerListener(LibraryActivity owner) {
      this.owner = owner;
   }

   @Override
   public void onMovedToScrapHeap(View v) {
      ImageView image0 = (ImageView)v.findViewById(R.id.ll_image1296);
      image0.setImageBitmap(null);
      ImageView image1 = (ImageView)v.findViewById(R.id.ll_image_11299);
      image1.setImageBitmap(null);
      ImageView image2 = (ImageView)v.findViewById(R.id.ll_image_21302);
      image2.setImageBitmap(null);
      ImageView image3 = (ImageView)v.findViewById(R.id.ll_image_31305);
      image3.setImageBitmap(null);
   }
}
