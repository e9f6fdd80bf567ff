/*
 * Removes the child at the highest index of the layout held by its DelayedRemoveViewRunnable,
 * reading that layout when it runs.
 */
package com.app.textbookgacha.activities;

import android.view.View;

class RemoveLastViewRunnable implements Runnable {

  private final DelayedRemoveViewRunnable parent;

  RemoveLastViewRunnable(DelayedRemoveViewRunnable parent) {
    this.parent = parent;
  }

  @Override
  public void run() {
    View lastView = this.parent.layout.getChildAt(this.parent.layout.getChildCount() - 1);
    this.parent.layout.removeView(lastView);
  }
}
