/*
 * Holds the row layout, label and icon of one menu row, so MenuAdapter can rebind a reused row
 * without searching its children.
 */
package com.igaworks.adpopcorn.pluslock.card;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MenuViewHolder
{
  LinearLayout layout;
  TextView label;
  ImageView icon;
  final MenuAdapter adapter;
  
  public MenuViewHolder(MenuAdapter paramMenuAdapter)
  {
    this.adapter = paramMenuAdapter;
  }
}
