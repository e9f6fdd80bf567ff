/*
 * Handles three cases: too few coins, a tap under 5000 ms after the last accepted spin (which does
 * nothing), and an accepted spin. An accepted spin shows the bridge and tint layers and rolls a
 * character index. It maps that index to a rarity and the rarity to a resource, then plays the
 * resource in the gacha VideoView.
 */
package com.app.textbookgacha.activities;

import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.app.textbookgacha.GlobalState;
import com.app.textbookgacha.R;

/**
 * Spin button: with under 500 in coinBalance it waits for a reward ad, otherwise it starts a
 * roll.
 */
class MainSpinClickListener implements android.view.View.OnClickListener {

  private final MainActivity activity;

  MainSpinClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(android.view.View v) {
    if (GlobalState.coinBalance < 500) {
      // The deadline is 5 seconds ahead in System.nanoTime units: 5000 × 1,000,000 ns.
      activity.rewardWaitDeadline = 5000L * 1000000 + System.nanoTime();

      // Right after the deadline is set, the time check passes. So this posts the reward poll
      // unless an ad is already loaded, in which case the rate dialog shows at once.
      if (!activity.rewardLoading && System.nanoTime() < activity.rewardWaitDeadline) {
        activity.handler.post(activity.rewardPollRunnable);
      }
      else {
        activity.rewardWaitDeadline = 0L;

        if (activity.rewardLoading) {
          activity.showRateDialog();
        } else {
          activity.showWelcomeDialog();
        }
      }
    } else if (SystemClock.elapsedRealtime() - activity.lastSpinTapTime < 5000) {
    } else {
      activity.lastSpinTapTime = SystemClock.elapsedRealtime();

      RelativeLayout bridgeLayer = (RelativeLayout) activity.findViewById(R.id.relativeLayoutBridge);
      bridgeLayer.setVisibility(View.VISIBLE);

      ImageView tintLayer = (ImageView) activity.findViewById(R.id.imageViewTintLayer);
      tintLayer.setVisibility(View.VISIBLE);

      v.clearAnimation();
      VideoView view = (VideoView) activity.findViewById(R.id.vd_gachapon_video224);

      activity.selectedCharacter = activity.rollGachaIndex();
      int roll = activity.rarityForRoll(activity.selectedCharacter);
      int rarityRes = activity.rarityIconRes(roll);
      activity.playVideoResource(view, rarityRes);
    }
  }
}
