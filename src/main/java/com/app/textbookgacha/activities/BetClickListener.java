/*
 * Forwards a click to showExitDialog on the owning BetActivity.
 */
package com.app.textbookgacha.activities;

import android.view.View;

class BetClickListener implements View.OnClickListener {
   final BetActivity owner;

   BetClickListener(BetActivity owner) {
      this.owner = owner;
   }

   @Override
   public void onClick(View v) {
      owner.showExitDialog();
   }
}
