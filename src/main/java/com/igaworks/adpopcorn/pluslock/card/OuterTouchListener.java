/*
 * Forwards down, move and up touches to the static SearchBarView instance when one exists. Down
 * and move also set the static dragEnabled flag.
 */
package com.igaworks.adpopcorn.pluslock.card;

import android.view.MotionEvent;
import android.view.View;

class OuterTouchListener
  implements View.OnTouchListener
{
  final LockSearchView owner;
  
  OuterTouchListener(LockSearchView paramLockSearchView)
  {
    this.owner = paramLockSearchView;
  }
  
  public boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    switch (paramMotionEvent.getAction())
    {
    // Other actions, such as cancel, are not forwarded. Returning false on every path leaves the
    // event unconsumed, so the touched view keeps its own handling.
    default: 
      return false;
    // Down (0) and move (2) set dragEnabled before forwarding; up (1) forwards without changing
    // it.
    case 0: 
      SearchBarView.dragEnabled = true;
      if (SearchBarView.instance != null) {
        SearchBarView.instance.onTouchEvent(paramMotionEvent);
      }
      return false;
    case 1: 
      if (SearchBarView.instance != null) {
        SearchBarView.instance.onTouchEvent(paramMotionEvent);
      }
      return false;
    case 2: 
      SearchBarView.dragEnabled = true;
      if (SearchBarView.instance != null) {
        SearchBarView.instance.onTouchEvent(paramMotionEvent);
      }
      return false;
    }
  }
}
