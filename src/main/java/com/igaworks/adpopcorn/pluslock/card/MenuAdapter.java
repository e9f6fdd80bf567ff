/*
 * Adapts a fixed three-row menu for SearchBarView. Each row is a white horizontal strip with a
 * scaled icon and a centered label. Rows are built once and rebound through a MenuViewHolder kept
 * as the view tag, and the icon key and label are chosen by position. All rows share the one click
 * listener supplied by the caller, which can tell them apart because each row's view id is set to
 * its position.
 */
package com.igaworks.adpopcorn.pluslock.card;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.igaworks.adpopcorn.pluslock.storage.BitmapUtil;
import com.igaworks.adpopcorn.pluslock.storage.ImageKeys;

public class MenuAdapter
  extends BaseAdapter
{
  final SearchBarView panel;
  private Context context;
  /**
   * Shared click handler; the view it receives is the row layout, whose id is the row position.
   */
  private View.OnClickListener clickListener;
  /**
   * Row width in pixels; the row height is 70 design units scaled by scaleY.
   */
  private int itemWidth;
  
  public MenuAdapter(SearchBarView paramSearchBarView, Context paramContext, int paramInt, View.OnClickListener paramOnClickListener)
  {
    this.panel = paramSearchBarView;
    this.context = paramContext;
    this.itemWidth = paramInt;
    this.clickListener = paramOnClickListener;
  }
  
  public int getCount()
  {
    return 3;
  }
  
  /**
   * Rows carry no data item and all report id 0; only the view id distinguishes them.
   */
  public Object getItem(int paramInt)
  {
    return null;
  }
  
  public long getItemId(int paramInt)
  {
    return 0L;
  }
  
  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    MenuViewHolder localMenuViewHolder;
    // A tagged convertView is rebound; otherwise a new row and holder are created.
    if ((paramView != null) && (paramView.getTag() != null))
    {
      localMenuViewHolder = (MenuViewHolder)paramView.getTag();
    }
    else
    {
      LinearLayout localLinearLayout = new LinearLayout(this.context);
      paramView = localLinearLayout;
      localLinearLayout.setLayoutParams(new AbsListView.LayoutParams(this.itemWidth, (int)(70.0D * this.panel.scaleY)));
      // Horizontal padding is 26 units on each side; with scaleX 1.5 that is 39 px.
      localLinearLayout.setPadding((int)(26.0D * this.panel.scaleX), 0, (int)(26.0D * this.panel.scaleX), 0);
      localLinearLayout.setOrientation(0);
      // 16 is Gravity.CENTER_VERTICAL.
      localLinearLayout.setGravity(16);
      localLinearLayout.setBackgroundColor(Color.parseColor("#ffffff"));
      ImageView localImageView = new ImageView(this.context);
      // The icon box's width scales with scaleX and its height with scaleY.
      localImageView.setLayoutParams(new LinearLayout.LayoutParams((int)(56.0D * this.panel.scaleX), (int)(56.0D * this.panel.scaleY)));
      TextView localTextView = new TextView(this.context);
      // Width 0 with weight 1 lets the label fill the width left after the icon and its margin.
      LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(0, (int)(60.0D * this.panel.scaleY), 1.0F);
      localLayoutParams.leftMargin = ((int)(15.0D * this.panel.scaleX));
      localTextView.setLayoutParams(localLayoutParams);
      localTextView.setTextColor(Color.parseColor("#000000"));
      localTextView.setGravity(17);
      localLinearLayout.addView(localImageView);
      localLinearLayout.addView(localTextView);
      localMenuViewHolder = new MenuViewHolder(this);
      localMenuViewHolder.layout = localLinearLayout;
      localMenuViewHolder.icon = localImageView;
      localMenuViewHolder.label = localTextView;
      localLinearLayout.setTag(localMenuViewHolder);
    }
    if (paramInt == 0)
    {
      int i = (int)(56.0D * this.panel.scaleX);
      Bitmap localBitmap3 = BitmapUtil.loadBitmap(this.context, ImageKeys.firstMenuIcon, i, i, false);
      // A null bitmap keeps the previous image on a reused row.
      if (localBitmap3 != null) {
        localMenuViewHolder.icon.setImageBitmap(localBitmap3);
      }
      localMenuViewHolder.label.setText(this.panel.strings.firstMenuLabel);
    }
    else if (paramInt == 1)
    {
      int j = (int)(56.0D * this.panel.scaleX);
      Bitmap localBitmap2 = BitmapUtil.loadBitmap(this.context, ImageKeys.secondMenuIcon, j, j, false);
      if (localBitmap2 != null) {
        localMenuViewHolder.icon.setImageBitmap(localBitmap2);
      }
      localMenuViewHolder.label.setText(this.panel.strings.secondMenuLabel);
    }
    else if (paramInt == 2)
    {
      int k = (int)(56.0D * this.panel.scaleX);
      Bitmap localBitmap1 = BitmapUtil.loadBitmap(this.context, ImageKeys.thirdMenuIcon, k, k, false);
      if (localBitmap1 != null) {
        localMenuViewHolder.icon.setImageBitmap(localBitmap1);
      }
      localMenuViewHolder.label.setText(this.panel.strings.thirdMenuLabel);
    }
    // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the text size is 26 design units times scaleY in
    // raw pixels, e.g. 39 px at scale 1.5.
    localMenuViewHolder.label.setTextSize(0, (int)(26.0D * this.panel.scaleY));
    // Setting the id and the listener on every bind keeps a reused row matched to its current
    // position.
    localMenuViewHolder.layout.setId(paramInt);
    localMenuViewHolder.layout.setOnClickListener(this.clickListener);
    return paramView;
  }
}
