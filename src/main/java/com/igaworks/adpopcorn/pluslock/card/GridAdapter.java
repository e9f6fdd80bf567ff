/*
 * Supplies a fixed grid of 12 cells. Positions 0 to 2 are the dialer, browser and camera
 * shortcuts; they are followed by the favorite package names from items, one add slot, and empty
 * slots for the rest. Cells are built in code and reused through a GridViewHolder kept as the view
 * tag. Favorite icons are handed to a new IconLoaderThread on each bind, while shortcut and slot
 * images come from BitmapUtil. While the panel's pendingRefresh flag is set, favorite cells show a
 * badge, and every returned view is also recorded weakly in the panel's recycleList.
 */
package com.igaworks.adpopcorn.pluslock.card;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.igaworks.adpopcorn.pluslock.storage.BitmapUtil;
import com.igaworks.adpopcorn.pluslock.storage.ImageKeys;

import java.lang.ref.WeakReference;
import java.util.List;

public class GridAdapter
  extends ArrayAdapter
{
  final LockSearchView panel;
  /**
   * Favorite package names; a cell reaches index (position - 3).
   */
  private List items;
  private Context context;
  /**
   * Cell size in pixels, applied to both the outer frame and the inner column.
   */
  private int itemWidth;
  private int itemHeight;
  
  public GridAdapter(LockSearchView paramLockSearchView, Context paramContext, int paramInt1, List paramList, int paramInt2, int paramInt3)
  {
    super(paramContext, paramInt1, paramList);
    this.panel = paramLockSearchView;
    this.items = paramList;
    this.context = paramContext;
    this.itemWidth = paramInt2;
    this.itemHeight = paramInt3;
  }
  
  /**
   * Builds one cell: a FrameLayout holding a vertical, centered column (id 10) with the icon (id
   * 11), plus a corner badge (id 12). getView uses these ids to fill the holder.
   */
  public View createItemView(int paramInt)
  {
    FrameLayout localFrameLayout = new FrameLayout(this.context);
    localFrameLayout.setLayoutParams(new AbsListView.LayoutParams(this.itemWidth, this.itemHeight));
    LinearLayout localLinearLayout = new LinearLayout(this.context);
    localLinearLayout.setLayoutParams(new FrameLayout.LayoutParams(this.itemWidth, this.itemHeight));
    localLinearLayout.setGravity(17);
    localLinearLayout.setId(10);
    localLinearLayout.setOrientation(1);
    ImageView localImageView1 = new ImageView(this.context);
    // The icon is a square 88 design units wide; with widthScale 1.5 that is 132 px.
    LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams((int)(88.0D * this.panel.widthScale), (int)(88.0D * this.panel.widthScale));
    localLayoutParams.gravity = 17;
    localImageView1.setId(11);
    localImageView1.setLayoutParams(localLayoutParams);
    localLinearLayout.addView(localImageView1);
    ImageView localImageView2 = new ImageView(this.context);
    FrameLayout.LayoutParams localLayoutParams1 = new FrameLayout.LayoutParams((int)(48.0D * this.panel.widthScale), (int)(48.0D * this.panel.widthScale));
    localLayoutParams1.rightMargin = ((int)(18.0D * this.panel.widthScale));
    localLayoutParams1.topMargin = ((int)(18.0D * this.panel.heightScale));
    // 53 is Gravity.TOP | Gravity.RIGHT, which pins the badge to the top-right corner, inset by
    // the scaled margins.
    localLayoutParams1.gravity = 53;
    localImageView2.setId(12);
    localImageView2.setLayoutParams(localLayoutParams1);
    // The badge is added after the column so that it draws above the icon.
    localFrameLayout.addView(localLinearLayout);
    localFrameLayout.addView(localImageView2);
    return localFrameLayout;
  }
  
  /**
   * The count does not depend on items: three shortcuts plus nine slots. With nine or more
   * favorites, no cell reaches the add slot.
   */
  public int getCount()
  {
    return 12;
  }
  
  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    GridViewHolder localGridViewHolder;
    // A tagged convertView is reused; a null or untagged one gets a fresh cell and holder.
    if ((paramView != null) && (paramView.getTag() != null))
    {
      localGridViewHolder = (GridViewHolder)paramView.getTag();
    }
    else
    {
      paramView = createItemView(paramInt);
      localGridViewHolder = new GridViewHolder(this);
      localGridViewHolder.iconColumn = ((LinearLayout)paramView.findViewById(10));
      localGridViewHolder.icon = ((ImageView)paramView.findViewById(11));
      localGridViewHolder.badge = ((ImageView)paramView.findViewById(12));
      paramView.setTag(localGridViewHolder);
    }
    // Every cell starts with its badge hidden, so a recycled favorite cell shows none as a shortcut.
    localGridViewHolder.badge.setVisibility(8);
    if (paramInt == 0)
    {
      int i = (int)(88.0D * this.panel.widthScale);
      Bitmap localBitmap3 = BitmapUtil.loadBitmap(this.context, ImageKeys.dialerShortcutIcon, i, i, false);
      if (localBitmap3 != null) {
        localGridViewHolder.icon.setImageBitmap(localBitmap3);
      }
    }
    else if (paramInt == 1)
    {
      int j = (int)(88.0D * this.panel.widthScale);
      Bitmap localBitmap2 = BitmapUtil.loadBitmap(this.context, ImageKeys.browserShortcutIcon, j, j, false);
      if (localBitmap2 != null) {
        localGridViewHolder.icon.setImageBitmap(localBitmap2);
      }
    }
    else if (paramInt == 2)
    {
      int k = (int)(88.0D * this.panel.widthScale);
      Bitmap localBitmap1 = BitmapUtil.loadBitmap(this.context, ImageKeys.cameraShortcutIcon, k, k, false);
      if (localBitmap1 != null) {
        localGridViewHolder.icon.setImageBitmap(localBitmap1);
      }
    }
    else
    {
      // positions after the three shortcuts: favorite apps, then the add slot, then empty slots
      int m = paramInt - 3;
      // Example with two favorites: positions 3 and 4 (m = 0, 1) are favorites, and position 5 (m
      // = 2) is the add slot. Positions 6 to 11 give a negative difference and show the empty-slot
      // image.
      if (this.items.size() - m == 0)
      {
        int i1 = (int)(88.0D * this.panel.widthScale);
        Bitmap localBitmap6 = BitmapUtil.loadBitmap(this.context, ImageKeys.addFavoriteIcon, i1, i1, false);
        if (localBitmap6 != null) {
          localGridViewHolder.icon.setImageBitmap(localBitmap6);
        }
      }
      else if (this.items.size() - m > 0)
      {
        // Each bind of a favorite cell starts a new thread, given the package name and the icon
        // view to fill.
        new IconLoaderThread(this.panel, (String)this.items.get(m), localGridViewHolder.icon).start();
        int n = (int)(48.0D * this.panel.widthScale);
        Bitmap localBitmap5 = BitmapUtil.loadBitmap(this.context, ImageKeys.removeBadgeIcon, n, n, false);
        localGridViewHolder.badge.setImageBitmap(localBitmap5);
        // In edit mode the badge becomes visible on favorite cells only; shortcuts and slots keep
        // the hidden state set above.
        if (this.panel.pendingRefresh) {
          localGridViewHolder.badge.setVisibility(0);
        } else {
          localGridViewHolder.badge.setVisibility(8);
        }
      }
      else
      {
        int i2 = (int)(88.0D * this.panel.widthScale);
        Bitmap localBitmap4 = BitmapUtil.loadBitmap(this.context, ImageKeys.emptySlotIcon, i2, i2, false);
        if (localBitmap4 != null) {
          localGridViewHolder.icon.setImageBitmap(localBitmap4);
        }
      }
    }
    // Every call appends a weak reference, including calls that reuse a view, so the list can hold
    // several entries for one view.
    this.panel.recycleList.add(new WeakReference(paramView));
    return paramView;
  }
}
