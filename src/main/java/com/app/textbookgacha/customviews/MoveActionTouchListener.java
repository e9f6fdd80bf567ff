/*
 * Touch listener that consumes move events, so drags never reach the ad web view, and lets every
 * other action through.
 */
package com.app.textbookgacha.customviews;

import android.view.MotionEvent;
import android.view.View;

class MoveActionTouchListener implements View.OnTouchListener {
    final AdWebViewLoop loop;

    MoveActionTouchListener(AdWebViewLoop loop) {
        this.loop = loop;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return event.getAction() == MotionEvent.ACTION_MOVE;
    }
}
