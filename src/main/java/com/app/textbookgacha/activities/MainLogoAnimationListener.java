/*
 * When the logo animation ends, opens the character details at once and schedules removal of the
 * container's highest-index child 2000 ms later. Start and repeat events do nothing.
 */
package com.app.textbookgacha.activities;

import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.app.textbookgacha.R;

class MainLogoAnimationListener implements Animation.AnimationListener {

  final MainActivity activity;

  MainLogoAnimationListener(MainActivity activity) {
    this.activity = activity;
  }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {

      RelativeLayout layoutMainAnimation = (RelativeLayout) activity.findViewById(R.id.action_bar_container214);
      // DelayedRemoveViewRunnable reads activity through this listener, which is why that field is
      // package-visible.
      layoutMainAnimation.postDelayed(new DelayedRemoveViewRunnable(this, layoutMainAnimation), 2000);
      activity.openCharacterDetails();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
  }
