/*
 * Sets the main description's text size to the main layout's width divided by 11.5 pixels, e.g.
 * 690 px wide gives 60 px text. It reads getWidth, so it only gives a nonzero size after layout.
 */
package com.app.textbookgacha.activities;

import android.util.TypedValue;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.textbookgacha.R;

class MainTextResizeRunnable implements Runnable {

  private final MainActivity activity;

  MainTextResizeRunnable(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    RelativeLayout container = (RelativeLayout) this.activity.findViewById(R.id.layoutMainMain);
    int containerWidth = container.getWidth();

    TextView description = (TextView) this.activity.findViewById(R.id.textViewMainDescription);
    description.setTextSize(TypedValue.COMPLEX_UNIT_PX, ((float)containerWidth) / 11.5f);
  }
}
