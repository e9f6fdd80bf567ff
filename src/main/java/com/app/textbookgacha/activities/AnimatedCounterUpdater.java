/*
 * Runs one animation frame for AnimatedCounter. It takes the interpolated value, pins it so it
 * never passes the target in the current direction, shows it, and reposts itself 16 ms later.
 */
package com.app.textbookgacha.activities;

class AnimatedCounterUpdater implements Runnable {

  private final AnimatedCounter counter;

  AnimatedCounterUpdater(AnimatedCounter counter) {
    this.counter = counter;
  }

  @Override
  public void run() {
    this.counter.currentValue = this.counter.computeValue();

    // pin the value
    if ((this.counter.increasing && (this.counter.currentValue > this.counter.target))
      || (!this.counter.increasing && (this.counter.currentValue < this.counter.target))) {
      this.counter.currentValue = this.counter.target;
    }

    this.counter.textView.setText(String.valueOf(this.counter.currentValue));

    // Once the pinned value equals the target, neither side of this test holds, so no further
    // frame is posted.
    if ((this.counter.increasing && (this.counter.currentValue < this.counter.target))
      || (!this.counter.increasing && (this.counter.currentValue > this.counter.target))) {
      this.counter.handler.postDelayed(this.counter.updater, 16);
    }
  }
}
