/*
 * Delayed step that hands a RemoveLastViewRunnable to the UI thread. It keeps the layout in a
 * package field so that runnable can reach the view it removes.
 */
package com.app.textbookgacha.activities;

import android.widget.RelativeLayout;

class DelayedRemoveViewRunnable implements Runnable {

  private final MainLogoAnimationListener listener;
  final RelativeLayout layout;

  DelayedRemoveViewRunnable(MainLogoAnimationListener listener, RelativeLayout layout) {
    this.listener = listener;
    this.layout = layout;
  }

  @Override
  public void run() {
    listener.activity.runOnUiThread(new RemoveLastViewRunnable(this));
  }
}
