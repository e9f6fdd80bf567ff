/*
 * Supplies the app list's rows, each built in code once, sized from the caller's unit and reused
 * through convertView; getView then only swaps the icon and label for the AppItem at that
 * position.
 */
package com.igaworks.adpopcorn.pluslock.dialog;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.igaworks.adpopcorn.pluslock.model.AppItem;

import java.util.List;

/**
 * Rows of SelectDialog: the app's launcher icon and its label.
 */
class AppListAdapter extends BaseAdapter {
	private final Context context;
	private final List items;
	private final int unit;

	/**
	 * unit is the pixel size everything scales from: row height 4 units, icon 3 by 3 units, and
	 * padding, margin and text size 1 unit. Example: unit 30 gives 120-pixel rows with 90-pixel
	 * icons.
	 */
	AppListAdapter(Context context, List items, int unit) {
		this.context = context;
		this.items = items;
		this.unit = unit;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row keeps the icon at child 0 and the label at child 1, which the lines after
		// the if rely on.
		LinearLayout row = (LinearLayout) convertView;
		if (row == null) {
			row = new LinearLayout(context);
			row.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, unit * 4));
			row.setGravity(Gravity.CENTER_VERTICAL);
			row.setPadding(unit, 0, unit, 0);
			ImageView icon = new ImageView(context);
			icon.setLayoutParams(new LinearLayout.LayoutParams(unit * 3, unit * 3));
			row.addView(icon);
			TextView label = new TextView(context);
			LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
			labelParams.leftMargin = unit;
			label.setLayoutParams(labelParams);
			label.setTextColor(Color.BLACK);
			label.setTextSize(TypedValue.COMPLEX_UNIT_PX, unit);
			row.addView(label);
		}
		AppItem item = (AppItem) items.get(position);
		// When the package manager has no icon for the package, the image is cleared so that a
		// reused row does not keep the previous app's icon.
		try {
			((ImageView) row.getChildAt(0)).setImageDrawable(context.getPackageManager().getApplicationIcon(item.getPackageName()));
		} catch (Exception e) {
			((ImageView) row.getChildAt(0)).setImageDrawable(null);
		}
		((TextView) row.getChildAt(1)).setText(item.getLabel());
		return row;
	}
}
