/*
 * Shares one monitor per view through a weak-keyed map, so a monitor does not keep its view alive.
 * The first listener added starts a timer that fires every interval. Each tick posts a runnable to
 * the view, which computes the view's in-view rate and hands it to every listener. Removing the
 * last listener cancels the timer, and a tick that finds the view collected stops it too.
 */
package com.amoad;

import android.view.View;

import com.amoad.common.ListenerPool;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

final class AMoAdInViewRateMonitor {

  /**
   * Converting milliseconds to milliseconds leaves the value at 500, so listeners hear about twice
   * a second.
   */
  public static final long MONITORING_INTERVAL = TimeUnit.MILLISECONDS.toMillis(500);

  /**
   * Returns the existing monitor for this view or creates and registers one, so later calls with
   * the same view get the same instance; the map entry can go away once the view is
   * garbage-collected.
   */
  public static AMoAdInViewRateMonitor sharedInstanceForView(View view) {
    AMoAdInViewRateMonitor monitor = sMonitorsForView.get(view);
    if (monitor == null) {
      monitor = new AMoAdInViewRateMonitor(view);
      sMonitorsForView.put(view, monitor);
    }
    return monitor;
  }

  public static interface Listener {
    void didUpdateInViewRate(float inViewRate);
  }


  private static Map<View, AMoAdInViewRateMonitor> sMonitorsForView = new WeakHashMap<View, AMoAdInViewRateMonitor>();


  private Timer mTimer;

  ListenerPool<Listener> mListeners;

  /**
   * Held weakly so a running timer does not keep a detached view in memory.
   */
  WeakReference<View> mTargetView;


  private AMoAdInViewRateMonitor(View view) {
    mTargetView = new WeakReference<View>(view);
    mListeners = new ListenerPool<Listener>();
  }

  /**
   * Only the step from zero to one listener starts the timer; a listener the pool rejects, or a
   * second one, leaves monitoring as it is.
   */
  public void addListener(Listener listener) {
    boolean added = mListeners.add(listener);
    if (added && mListeners.size() == 1) {
      startMonitoring();
    }
  }

  /**
   * Monitoring stops only when a removal succeeds and leaves the pool empty.
   */
  public void removeListener(Listener listener) {
    boolean removed = mListeners.remove(listener);
    if (removed && mListeners.size() == 0) {
      stopMonitoring();
    }
  }

  private void startMonitoring() {
    // Cancels any earlier timer first, so a monitor never runs two timers at once.
    stopMonitoring();
    mTimer = new Timer();
    mTimer.schedule(new TimerTask() {
      @Override
      public void run() {
        final View targetView = mTargetView.get();
        if (targetView == null) {
          // The timer thread cancels itself once the view has been collected.
          stopMonitoring();
        } else {
          // The rate is read and handed on on the UI thread, which owns the view and its player.
          targetView.post(new Runnable() {
            @Override
            public void run() {
              final float inViewRate = AMoAdUtils.calcInViewRate(targetView);
              mListeners.enumerateWithHandler(new ListenerPool.Handler<Listener>() {
                @Override
                public void handle(Listener listener) {
                  listener.didUpdateInViewRate(inViewRate);
                }
              });
            }
          });
        }
      }
    }, 0, MONITORING_INTERVAL);
  }

  final void stopMonitoring() {
    if (mTimer != null) {
      mTimer.cancel();
      mTimer = null;
    }
  }

}
