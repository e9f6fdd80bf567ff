package com.igaworks.adpopcorn.pluslock.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/**
 * A spinning wheel in the middle of the screen while a request is on its way.
 */
public class ProgressDialog extends Dialog {

	public ProgressDialog(Context context, int theme, boolean cancelOnTouchOutside) {
		super(context, theme);
		setCanceledOnTouchOutside(cancelOnTouchOutside);
		LinearLayout root = new LinearLayout(context);
		root.setGravity(Gravity.CENTER);
		root.addView(new ProgressBar(context));
		setContentView(root);
	}
}
