/*
 * Starts a gacha play on tap, at most once per second. Each accepted tap plays the gacha video,
 * hides the tint layer 300 ms later and charges 500 coins. It then saves the raised
 * GlobalState.gachaPlayCount under "numberOfGachaponPlayed" in SettingsStore.
 */
package com.app.textbookgacha.activities;

import android.os.SystemClock;
import android.view.View;

import com.app.textbookgacha.GlobalState;
import com.app.textbookgacha.R;
import com.app.textbookgacha.helpers.SettingsStore;

class MainGachaClickListener implements android.view.View.OnClickListener {

  final MainActivity activity;

  MainGachaClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(android.view.View v) {

    // Taps less than 1000 ms after the last accepted tap, measured with elapsedRealtime, are
    // dropped. E.g. taps at 0 ms and 700 ms start one play, and a tap at 1000 ms starts a second.
    if (SystemClock.elapsedRealtime() - activity.lastGachaTapTime >= 1000) {
      activity.lastGachaTapTime = SystemClock.elapsedRealtime();

      v.postDelayed(new MainHideImageRunnable(this), 300);

      android.widget.VideoView view = (android.widget.VideoView) activity.findViewById(R.id.vd_gachapon_video224);
      view.start();

      activity.addCoins(-500);

      GlobalState.gachaPlayCount++;
      SettingsStore store = new SettingsStore(activity);
      store.putInt("numberOfGachaponPlayed", GlobalState.gachaPlayCount);

      // The review button appears from the third play on, and only when reviewCount is zero.
      if (GlobalState.reviewCount == 0 && GlobalState.gachaPlayCount >= 3) {
        android.widget.ImageView videoButton = (android.widget.ImageView) activity.findViewById(R.id.ru_back215);
        videoButton.setVisibility(View.VISIBLE);
      }
    }
  }
}
