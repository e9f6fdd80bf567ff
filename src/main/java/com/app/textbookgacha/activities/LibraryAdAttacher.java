/*
 * Runnable posted on the list header that creates the header banner, centres it horizontally and
 * adds it to the container. withContainer must be called before the runnable runs and returns
 * this, so it chains into post. The view is stored in headerAdView for the activity's pause and
 * resume hooks.
 */
package com.app.textbookgacha.activities;

import android.view.Gravity;
import android.widget.LinearLayout;

import com.app.textbookgacha.helpers.AdManager;

class LibraryAdAttacher implements Runnable {
   final LibraryActivity owner;

   LibraryAdAttacher(LibraryActivity owner) {
      this.owner = owner;
   }

   LinearLayout container;

   public Runnable withContainer(LinearLayout container) {
      this.container = container;
      return this;
   }

   @Override
   public void run() {
      owner.headerAdView = AdManager.createSmartphoneBanner(owner,null);
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
      layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
      owner.headerAdView.setLayoutParams(layoutParams);
      container.addView(owner.headerAdView);
   }
}
