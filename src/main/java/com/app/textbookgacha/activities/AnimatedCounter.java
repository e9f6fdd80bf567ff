/*
 * Animates a number in a TextView from the value it last showed to a target, over a time that
 * depends on the distance. animateTo records the start, the target and the end time, then posts
 * the AnimatedCounterUpdater on the handler. The updater reads computeValue, clamps the result and
 * reposts itself until it reaches the target. currentValue is shared between the two classes and
 * is where the next animateTo starts.
 */
package com.app.textbookgacha.activities;

import android.os.Handler;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

class AnimatedCounter {

  private final BetActivity activity;
  TextView textView;
  long startValue;
  long currentValue;
  long startTime, endTime;
  long target;
  boolean increasing;
  Handler handler;
  Runnable updater;

  AnimatedCounter(BetActivity activity, TextView textView, long startValue) {
    this.activity = activity;
    this.increasing = false;
    this.handler = new Handler();
    this.updater = new AnimatedCounterUpdater(this);

    this.textView = textView;
    this.startValue = startValue;
    this.currentValue = startValue;
    this.textView.setText(String.valueOf(this.currentValue));
  }

  long computeValue() {
    // Linear interpolation on elapsed nanoseconds. fraction is 0 at startTime and 1 at endTime,
    // and it keeps growing after that, so the updater has to clamp the result. E.g. start 100,
    // target 900, halfway through gives 0.5 × 800 + 100 = 500.
    double fraction = ((double)(System.nanoTime() - this.startTime)) / ((double)(this.endTime - this.startTime));
    return (long)(fraction * (double)(this.target - this.startValue) + (double)this.startValue);
  }

  @SuppressWarnings("SameParameterValue")
  void animateTo(long givenTarget) {
    // Restarts from the value last shown, so a retarget during an animation does not jump; a
    // pending frame of the old animation is dropped, so one chain runs at a time.
    this.handler.removeCallbacks(this.updater);
    this.startValue = this.currentValue;
    this.currentValue = this.startValue;
    this.target = givenTarget;

    this.startTime = System.nanoTime();
    this.endTime = this.startTime + this.durationFor(Math.abs(this.target - this.startValue));

    if (this.target != this.currentValue) {
      this.increasing = this.target > this.currentValue;
      this.handler.post(this.updater);
    }
  }

  /**
   * Returns the duration in nanoseconds for a jump of range. Larger bands use a faster rate per
   * unit: 400 takes 0.2 s, 2000 takes 0.4 s (2000/5000), and 100000 takes about 0.156 s
   * (100000/640000).
   */
  long durationFor(long range) {
    long nsps = TimeUnit.NANOSECONDS.convert(1, TimeUnit.SECONDS);
    if (range < 800) return (long)(nsps * (((double)range) / 2000.0));
    if (range < 3200) return (long)(nsps * (((double)range) / 5000.0));
    if (range < 12800) return (long)(nsps * (((double)range) / 20000.0));
    if (range < 25600) return (long)(nsps * (((double)range) / 32000.0));
    if (range < 51200) return (long)(nsps * (((double)range) / 64000.0));
    return (long)(nsps * (((double)range) / 640000.0));
  }
}
