/*
 * When the i-mobile ad finishes closing, ends the IgawCommon session and then finishes
 * MainActivity, so the screen closes only after the ad is gone.
 */
package com.app.textbookgacha.activities;

import com.igaworks.IgawCommon;

import jp.co.imobile.sdkads.android.ImobileSdkAdListener;

class MainAdCloseListener extends ImobileSdkAdListener {

  private final MainActivity activity;

  MainAdCloseListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAdCloseCompleted() {
    IgawCommon.endSession();
    activity.finish();
  }
}
