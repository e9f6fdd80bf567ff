/*
 * Builds a message dialog entirely in code: a white rounded box centred on a dimmed screen,
 * holding a bold title, a message and a row of one or two buttons, all sized from one base unit.
 * The views get the fixed ids 1 (title), 2 (message), 3 (negative) and 4 (positive). onClick tells
 * the buttons apart by these ids, and the one-button constructor finds the message by id 2 after
 * the full constructor has built the layout.
 */
package com.igaworks.adpopcorn.pluslock.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Message dialog with a title, a message and one or two buttons. A button runs its listener and,
 * when dismissOnClick is set, closes the dialog afterwards; otherwise the listener closes it.
 */
public class RewardDialog extends Dialog implements View.OnClickListener {
	private final Context context;
	/**
	 * Base size in pixels, one thirty-sixth of the screen width. On a 1080-pixel-wide screen it is
	 * 30, giving a 900-pixel box, 36-pixel title text, 30-pixel message text, 90-pixel buttons and
	 * a 15-pixel corner radius. Integer division makes it 0 below 36 pixels of width.
	 */
	private final int unit;
	private final boolean dismissOnClick;
	private final View.OnClickListener positiveListener;
	private final View.OnClickListener negativeListener;

	/**
	 * One button; messageGravity 0 centres the message.
	 */
	public RewardDialog(Context context, float dimAmount, int theme, boolean cancelOnTouchOutside, String title, String message,
			String positiveText, View.OnClickListener positiveListener, int messageGravity, boolean dismissOnClick) {
		// Null negative text makes the full constructor leave out button 3, so onClick never
		// reaches the null negative listener.
		this(context, dimAmount, theme, cancelOnTouchOutside, title, message, positiveText, positiveListener, null, null,
				dismissOnClick);
		// Gravity 0 keeps the centring the full constructor set; findViewById works here because
		// setContentView has already run.
		if (messageGravity != 0) {
			((TextView) findViewById(2)).setGravity(messageGravity);
		}
	}

	/**
	 * The negative button stands left of the positive one.
	 */
	public RewardDialog(Context context, float dimAmount, int theme, boolean cancelOnTouchOutside, String title, String message,
			String positiveText, View.OnClickListener positiveListener, String negativeText,
			View.OnClickListener negativeListener, boolean dismissOnClick) {
		super(context, theme);
		this.context = context;
		this.dismissOnClick = dismissOnClick;
		this.positiveListener = positiveListener;
		this.negativeListener = negativeListener;
		unit = context.getResources().getDisplayMetrics().widthPixels / 36;
		setCanceledOnTouchOutside(cancelOnTouchOutside);
		// setDimAmount takes effect only while FLAG_DIM_BEHIND is set on the window.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		getWindow().setDimAmount(dimAmount);

		LinearLayout root = new LinearLayout(context);
		root.setGravity(Gravity.CENTER);
		LinearLayout box = new LinearLayout(context);
		box.setLayoutParams(new LinearLayout.LayoutParams(unit * 30, LayoutParams.WRAP_CONTENT));
		box.setOrientation(LinearLayout.VERTICAL);
		GradientDrawable background = new GradientDrawable();
		background.setColor(Color.WHITE);
		background.setCornerRadius(unit / 2);
		box.setBackgroundDrawable(background);
		box.setPadding(unit, unit, unit, unit);

		TextView titleView = new TextView(context);
		titleView.setId(1);
		titleView.setText(title);
		titleView.setTextColor(Color.BLACK);
		titleView.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, unit * 1.2f);
		titleView.setGravity(Gravity.CENTER);
		box.addView(titleView);

		TextView messageView = new TextView(context);
		messageView.setId(2);
		LinearLayout.LayoutParams messageParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		messageParams.topMargin = unit;
		messageParams.bottomMargin = unit;
		messageView.setLayoutParams(messageParams);
		messageView.setText(message);
		messageView.setTextColor(Color.parseColor("#282828"));
		messageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, unit);
		messageView.setGravity(Gravity.CENTER);
		box.addView(messageView);

		LinearLayout buttons = new LinearLayout(context);
		buttons.setOrientation(LinearLayout.HORIZONTAL);
		// Views in a horizontal row appear left to right in the order they are added, so adding
		// this one first is what places it on the left.
		if (negativeText != null) {
			buttons.addView(createButton(3, negativeText, Color.parseColor("#888888")));
		}
		buttons.addView(createButton(4, positiveText, Color.parseColor("#fd2700")));
		box.addView(buttons);
		root.addView(box);
		setContentView(root);
	}

	private TextView createButton(int id, String text, int color) {
		TextView button = new TextView(context);
		// Width 0 with weight 1 makes the buttons share the row equally: one button fills it, and
		// two get half each, less their unit/4 margins.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, unit * 3, 1.0f);
		params.leftMargin = unit / 4;
		params.rightMargin = unit / 4;
		button.setLayoutParams(params);
		button.setId(id);
		button.setText(text);
		button.setGravity(Gravity.CENTER);
		button.setTextColor(Color.WHITE);
		button.setTextSize(TypedValue.COMPLEX_UNIT_PX, unit);
		button.setBackgroundColor(color);
		button.setOnClickListener(this);
		return button;
	}

	@Override
	public void onClick(View v) {
		// Only id 3 goes to the negative listener; any other clicked view, here button 4, goes to
		// the positive one.
		if (v.getId() == 3) {
			negativeListener.onClick(v);
		} else {
			positiveListener.onClick(v);
		}
		// The listener runs before the dismissal, so it still sees the dialog showing.
		if (dismissOnClick) {
			dismiss();
		}
	}
}
