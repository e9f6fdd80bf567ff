/*
 * Shows a fixed-size white box centred on screen, with a bold title over a list whose rows come
 * from AppListAdapter, given the items and the same size unit. The dialog registers itself as the
 * list's click listener and passes each pick on to the caller's listener. It closes itself
 * afterwards only when dismissOnSelect is set.
 */
package com.igaworks.adpopcorn.pluslock.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A titled list of apps (AppItem) to pick one from. A pick goes to the listener and, when
 * dismissOnSelect is set, closes the dialog; otherwise the listener closes it.
 */
public class SelectDialog extends Dialog implements AdapterView.OnItemClickListener {
	private final boolean dismissOnSelect;
	private final AdapterView.OnItemClickListener listener;

	public SelectDialog(Context context, int theme, String title, ArrayList items, boolean dismissOnSelect,
			AdapterView.OnItemClickListener listener, boolean cancelOnTouchOutside) {
		super(context, theme);
		this.dismissOnSelect = dismissOnSelect;
		this.listener = listener;
		setCanceledOnTouchOutside(cancelOnTouchOutside);
		int unit = context.getResources().getDisplayMetrics().widthPixels / 36;

		LinearLayout root = new LinearLayout(context);
		root.setGravity(Gravity.CENTER);
		LinearLayout box = new LinearLayout(context);
		// The box is 30 by 50 units; on a 720-pixel-wide screen the unit is 20, so the box is 600
		// by 1000 pixels with an 80-pixel title.
		box.setLayoutParams(new LinearLayout.LayoutParams(unit * 30, unit * 50));
		box.setOrientation(LinearLayout.VERTICAL);
		box.setBackgroundColor(Color.WHITE);
		TextView titleView = new TextView(context);
		titleView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, unit * 4));
		titleView.setGravity(Gravity.CENTER);
		titleView.setText(title);
		titleView.setTextColor(Color.BLACK);
		titleView.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, unit * 1.2f);
		box.addView(titleView);
		ListView list = new ListView(context);
		// Height 0 with weight 1 gives the list all the box height left under the title, so long
		// lists scroll inside the box.
		list.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));
		list.setAdapter(new AppListAdapter(context, items, unit));
		list.setOnItemClickListener(this);
		box.addView(list);
		root.addView(box);
		setContentView(root);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The caller's listener runs first, while the dialog is still showing.
		listener.onItemClick(parent, view, position, id);
		if (dismissOnSelect) {
			dismiss();
		}
	}
}
