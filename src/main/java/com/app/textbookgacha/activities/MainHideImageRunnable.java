/*
 * Hides the tint layer on MainActivity, reaching the activity through the click listener that
 * posted it. INVISIBLE keeps the layer's space in the layout.
 */
package com.app.textbookgacha.activities;

import android.view.View;

import com.app.textbookgacha.R;

class MainHideImageRunnable implements Runnable {

  private final MainGachaClickListener listener;

  MainHideImageRunnable(MainGachaClickListener listener) {
    this.listener = listener;
  }

  @Override
  public void run() {
    android.widget.ImageView view = (android.widget.ImageView) listener.activity.findViewById(R.id.imageViewTintLayer);
    view.setVisibility(View.INVISIBLE);
  }
}
