/*
 * Fades a pressed image view to half opacity and back to full opacity on release or cancel, over
 * 200 ms with a decelerating curve.
 */
package com.app.textbookgacha.helpers;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

final class FadeTouchListener implements View.OnTouchListener {
    /**
     * The view has to be an ImageView, or the casts throw ClassCastException. Every branch returns
     * false, so the touch is not consumed and click listeners on the same view still fire.
     */
    @Override
    public boolean onTouch(View v, MotionEvent motionEvent) {
        // A cancelled press fades back like a release, so the view is never left at 0.5.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                ((ImageView)v).clearAnimation();
                // Once the running fade is cleared, the new one starts from the view's alpha
                // property; fillAfter keeps the end opacity after the animation finishes.
                AlphaAnimation alphaUp = new AlphaAnimation(((ImageView)v).getAlpha(), 0.50f);
                alphaUp.setInterpolator(new DecelerateInterpolator());
                alphaUp.setDuration(200);
                alphaUp.setFillAfter(true);
                ((ImageView)v).startAnimation(alphaUp);
                return false;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                ((ImageView)v).clearAnimation();
                AlphaAnimation alphaUp2 = new AlphaAnimation(((ImageView)v).getAlpha(), 1.00f);
                alphaUp2.setInterpolator(new DecelerateInterpolator());
                alphaUp2.setDuration(200);
                alphaUp2.setFillAfter(true);
                ((ImageView)v).startAnimation(alphaUp2);
                return false;
            }
            default: {
                return false;
            }
        }
    }
}
