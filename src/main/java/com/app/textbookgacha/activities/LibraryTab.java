/*
 * Holds one library tab's grade, its view id, and the drawables shown when it is selected and when
 * it is not.
 */
package com.app.textbookgacha.activities;

class LibraryTab {
   final LibraryActivity owner;
   int rarity;
   int viewId;
   int selectedIconRes;
   int unselectedIconRes;

   public LibraryTab(LibraryActivity owner, int rarity, int viewId, int selectedIconRes, int unselectedIconRes) {
      this.owner = owner;
      this.rarity = rarity;
      this.viewId = viewId;
      this.selectedIconRes = selectedIconRes;
      this.unselectedIconRes = unselectedIconRes;
   }
}
