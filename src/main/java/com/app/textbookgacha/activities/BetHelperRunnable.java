/*
 * Runnable that passes control to BetActivity.handleDealButton, so that step can be posted or
 * delayed.
 */
package com.app.textbookgacha.activities;

class BetHelperRunnable implements Runnable {

  private final BetActivity activity;

  BetHelperRunnable(BetActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    this.activity.handleDealButton();
  }
}
