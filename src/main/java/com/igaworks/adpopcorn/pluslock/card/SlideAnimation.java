/*
 * Animates the search layout's top margin, starting at the panel's drag offset and moving by
 * targetMargin.
 */
package com.igaworks.adpopcorn.pluslock.card;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;

class SlideAnimation
  extends Animation
{
  final SearchBarView panel;
  private final int targetMargin;
  
  SlideAnimation(SearchBarView paramSearchBarView, int paramInt)
  {
    this.panel = paramSearchBarView;
    this.targetMargin = paramInt;
  }
  
  protected void applyTransformation(float paramFloat, Transformation paramTransformation)
  {
    // A new MATCH_PARENT (-1) params object with gravity TOP (48) replaces the layout's params on
    // each frame.
    FrameLayout.LayoutParams localLayoutParams = new FrameLayout.LayoutParams(-1, -1);
    localLayoutParams.gravity = 48;
    // Example: with dragOffset 300 and targetMargin -300, the margin is 150 at time 0.5 and 0 at
    // time 1.0.
    localLayoutParams.topMargin = ((int)this.panel.dragOffset + ((int)(this.targetMargin * paramFloat)));
    this.panel.searchLayout.setLayoutParams(localLayoutParams);
    // The expandedFromBottom flag is cleared on each frame.
    this.panel.expandedFromBottom = false;
  }
  
  /**
   * Returning true declares that this animation changes the view's bounds.
   */
  public boolean willChangeBounds()
  {
    return true;
  }
}
