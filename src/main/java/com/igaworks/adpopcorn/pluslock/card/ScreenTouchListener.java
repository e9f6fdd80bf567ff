package com.igaworks.adpopcorn.pluslock.card;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * The card's gestures. DOWN records the start point and arms the state; the first MOVE past the
 * touch slop picks the axis for the rest of the gesture: sideways moves drive applyDrag (unlock to
 * the right, open to the left), vertical ones settleDrag (next card up, previous card down). UP
 * and CANCEL finish through animateOut.
 */
class ScreenTouchListener implements View.OnTouchListener {
    private static final int AXIS_NONE = 0;
    private static final int AXIS_HORIZONTAL = 1;
    private static final int AXIS_VERTICAL = 2;

    private final int touchSlop;
    private float downX;
    private float downY;
    private int axis = AXIS_NONE;

    ScreenTouchListener(ContentsCardLayout owner) {
        this.owner = owner;
        touchSlop = ViewConfiguration.get(owner.context).getScaledTouchSlop();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            downX = event.getX();
            downY = event.getY();
            axis = AXIS_NONE;
            owner.touchStartX = downX;
            owner.dragOffset = 0;
            owner.swipeDistance = 0;
            owner.dragDelta = 0;
            owner.currentState = owner.stateIdle;
            owner.pendingState = owner.activeState;
            return true;
        case MotionEvent.ACTION_MOVE:
            // A running commit animation owns the layers until its listener clears the flag.
            if (owner.animating) {
                return true;
            }
            if (axis == AXIS_NONE) {
                float dx = Math.abs(event.getX() - downX);
                float dy = Math.abs(event.getY() - downY);
                if (dx > touchSlop || dy > touchSlop) {
                    axis = dx >= dy ? AXIS_HORIZONTAL : AXIS_VERTICAL;
                }
            }
            if (axis == AXIS_HORIZONTAL) {
                owner.swipeDistance = event.getX() - downX;
                owner.applyDrag(event.getX());
                // applyDrag adds the step since touchStartX, so the start moves with the finger.
                owner.touchStartX = event.getX();
            } else if (axis == AXIS_VERTICAL) {
                owner.dragDelta = event.getY() - downY;
                owner.settleDrag();
            }
            return true;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            axis = AXIS_NONE;
            owner.animateOut();
            return true;
        }
        return false;
    }

    final ContentsCardLayout owner;
}
