/*
 * Receives the result of a bitmap load and shows it in the rounded icon view it was constructed
 * with.
 */
package com.igaworks.adpopcorn.pluslock.card;

import android.graphics.Bitmap;

import com.igaworks.adpopcorn.pluslock.listener.BitmapLoadListener;
import com.igaworks.adpopcorn.pluslock.widget.RoundedImageView;

class BitmapCallback
  implements BitmapLoadListener
{
  final LockSearchView owner;
  private final RoundedImageView iconView;
  
  BitmapCallback(LockSearchView paramLockSearchView, RoundedImageView paramRoundedImageView)
  {
    this.owner = paramLockSearchView;
    this.iconView = paramRoundedImageView;
  }
  
  @Override
  public void onBitmapLoaded(Bitmap paramBitmap)
  {
    // A null result leaves in place whatever image the view already shows.
    if (paramBitmap != null) {
      this.iconView.setImageBitmap(paramBitmap);
    }
  }
}
