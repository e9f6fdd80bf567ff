/*
 * Caches the three views of one grid cell, found once by ids 10 to 12, so that rebinding a reused
 * cell skips findViewById.
 */
package com.igaworks.adpopcorn.pluslock.card;

import android.widget.ImageView;
import android.widget.LinearLayout;

public class GridViewHolder
{
  LinearLayout iconColumn;
  ImageView icon;
  ImageView badge;
  final GridAdapter adapter;
  
  public GridViewHolder(GridAdapter paramGridAdapter)
  {
    this.adapter = paramGridAdapter;
  }
}
