/*
 * Builds the reward video's end card entirely in code over the reward activity: a translucent dark
 * frame with a close button in the top-right corner and a centred column of icon, name,
 * description and two buttons. Clicks come back to the dialog's own onClick, which hands replay,
 * close and the action to the activity; the icon arrives later through ContentCache and
 * onBitmapLoaded. Back and outside touches do not dismiss it.
 */
package com.igaworks.adpopcorn.pluslock.dialog;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.igaworks.adpopcorn.pluslock.activity.PlusLockRewardAdActivity;
import com.igaworks.adpopcorn.pluslock.cache.ContentCache;
import com.igaworks.adpopcorn.pluslock.listener.BitmapLoadListener;
import com.igaworks.adpopcorn.pluslock.storage.BitmapUtil;
import com.igaworks.adpopcorn.pluslock.util.AdConfig;

/**
 * End card of the reward video: the campaign's icon, name and description, a replay button, the
 * campaign's action button (opens its redirect URL) and a close button that leaves the screen.
 */
public class EndingDialog extends Dialog implements View.OnClickListener, BitmapLoadListener {
	private final PlusLockRewardAdActivity activity;
	private final String redirectUrl;
	private final ImageView icon;
	private final TextView replayButton;
	private final TextView actionButton;
	private final ImageView closeButton;

	public EndingDialog(PlusLockRewardAdActivity activity, int theme, String campaignName, String campaignDescription,
			String iconImageUrl, String clickAction, String redirectUrl) {
		super(activity, theme);
		this.activity = activity;
		this.redirectUrl = redirectUrl;
		setCancelable(false);
		// Every size is a multiple of one thirty-sixth of the screen width. Example: a
		// 1080-pixel-wide screen gives unit 30, so the icon is 240 pixels square and each button
		// 360 by 90.
		int unit = activity.getResources().getDisplayMetrics().widthPixels / 36;

		FrameLayout root = new FrameLayout(activity);
		root.setBackgroundColor(Color.parseColor("#cc000000"));
		closeButton = new ImageView(activity);
		FrameLayout.LayoutParams closeParams = new FrameLayout.LayoutParams(unit * 3, unit * 3);
		closeParams.gravity = Gravity.RIGHT | Gravity.TOP;
		closeParams.topMargin = unit;
		closeParams.rightMargin = unit;
		closeButton.setLayoutParams(closeParams);
		// A missing bundled image leaves the close button empty but still clickable.
		Bitmap closeBitmap = BitmapUtil.loadBitmap(activity, "com/igaworks/adpopcorn/pluslock/res/btn_close.png", 0, 0, false);
		if (closeBitmap != null) {
			closeButton.setImageBitmap(closeBitmap);
		}
		closeButton.setOnClickListener(this);
		root.addView(closeButton);

		LinearLayout content = new LinearLayout(activity);
		content.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		content.setOrientation(LinearLayout.VERTICAL);
		content.setGravity(Gravity.CENTER);
		icon = new ImageView(activity);
		icon.setLayoutParams(new LinearLayout.LayoutParams(unit * 8, unit * 8));
		content.addView(icon);
		TextView name = new TextView(activity);
		name.setText(campaignName);
		name.setTextColor(Color.WHITE);
		name.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
		name.setTextSize(TypedValue.COMPLEX_UNIT_PX, unit * 1.4f);
		name.setGravity(Gravity.CENTER);
		name.setPadding(unit, unit, unit, 0);
		content.addView(name);
		TextView description = new TextView(activity);
		description.setText(campaignDescription);
		description.setTextColor(Color.WHITE);
		description.setTextSize(TypedValue.COMPLEX_UNIT_PX, unit);
		description.setGravity(Gravity.CENTER);
		description.setPadding(unit * 2, unit, unit * 2, unit * 2);
		content.addView(description);
		LinearLayout buttons = new LinearLayout(activity);
		buttons.setGravity(Gravity.CENTER);
		replayButton = createButton(activity, AdConfig.getInstance(activity).replayText, Color.parseColor("#888888"), unit);
		actionButton = createButton(activity, clickAction, Color.parseColor("#fd2700"), unit);
		buttons.addView(replayButton);
		buttons.addView(actionButton);
		content.addView(buttons);
		// Added at index 0 so the close button is drawn above the full-screen content column.
		root.addView(content, 0);
		setContentView(root);

		// The cache does not set the view itself; onBitmapLoaded sets it, and a failed load leaves
		// the icon empty.
		ContentCache.loadImage(iconImageUrl, icon, unit * 8, unit * 8, this);
	}

	/**
	 * Both buttons share this shape: 12 by 3 units with half a unit of margin on each side, white
	 * text on a flat colour, and this dialog as their click listener, which onClick tells apart by
	 * identity.
	 */
	private TextView createButton(PlusLockRewardAdActivity activity, String text, int color, int unit) {
		TextView button = new TextView(activity);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(unit * 12, unit * 3);
		params.leftMargin = unit / 2;
		params.rightMargin = unit / 2;
		button.setLayoutParams(params);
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
		// Buttons are matched by reference, so each branch only fires for its own view; replay
		// passes true to dismissEndingDialog and close passes false.
		if (v == replayButton) {
			activity.dismissEndingDialog(true);
		} else if (v == actionButton) {
			activity.landingByBrowser(redirectUrl);
		} else if (v == closeButton) {
			activity.dismissEndingDialog(false);
		}
	}

	@Override
	public void onBitmapLoaded(Bitmap bitmap) {
		if (bitmap != null) {
			icon.setImageBitmap(bitmap);
		}
	}
}
