/*
 * Sizes the bet screen's three counter texts from the width of the table layout and creates the
 * AnimatedCounters for the bet and the coins. It reads getWidth, so it must run after layout, e.g.
 * when posted to a view. Before layout the width is 0, which would give 0 px text.
 */
package com.app.textbookgacha.activities;

import android.util.TypedValue;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.textbookgacha.GlobalState;
import com.app.textbookgacha.R;

class BetTextSetupRunnable implements Runnable {

  private final BetActivity activity;

  BetTextSetupRunnable(BetActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {

    RelativeLayout board = (RelativeLayout) this.activity.findViewById(R.id.relativeLayoutTable);
    float w = board.getWidth();

    TextView bet = (TextView) this.activity.findViewById(R.id.textViewBet);
    // Text size in pixels is the table width divided by 11.5, e.g. a 920 px wide table gives 80 px
    // text.
    bet.setTextSize(TypedValue.COMPLEX_UNIT_PX, w / 11.5f);
    // The bet counter starts at 0; the coin counter starts from GlobalState.coinBalance.
    this.activity.betCounter = new AnimatedCounter(activity, bet, 0L);

    TextView points = (TextView) this.activity.findViewById(R.id.textViewCoins);
    points.setTextSize(TypedValue.COMPLEX_UNIT_PX, w / 11.5f);
    this.activity.coinCounter = new AnimatedCounter(activity, points, GlobalState.coinBalance);

    TextView credit = (TextView) this.activity.findViewById(R.id.textViewCredits);
    credit.setTextSize(TypedValue.COMPLEX_UNIT_PX, w / 11.5f);
  }
}
