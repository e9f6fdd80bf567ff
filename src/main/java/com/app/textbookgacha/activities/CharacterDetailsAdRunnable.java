/*
 * Shows a nend interstitial for the given ad spot on CharacterDetailsActivity, passing the
 * activity also as the third argument. The show result is switched on with only a default branch,
 * so no outcome changes the flow.
 */
package com.app.textbookgacha.activities;

import net.nend.android.NendAdInterstitial;

class CharacterDetailsAdRunnable implements Runnable {

  private final CharacterDetailsActivity activity;
  private final int adSpot;

  CharacterDetailsAdRunnable(CharacterDetailsActivity activity, int adSpot) {
    this.activity = activity;
    this.adSpot = adSpot;
  }

  @Override
  public void run() {
    NendAdInterstitial.NendAdInterstitialShowResult result = NendAdInterstitial.showAd(activity, adSpot, activity);
    switch (result) {
      default:
        break;
    }
  }
}
