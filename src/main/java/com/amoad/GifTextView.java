/*
 * Shows an ad tile with a square image at the top left, a two-line title to its right and a small
 * credit line at the bottom right. It draws a vertical gradient behind them. setOriginalSize must
 * be called before the first layout, because onLayout divides the actual width by the stored
 * original width to get one scale factor. That factor sizes the image, the margins and both text
 * sizes. setColor picks the text color and one of two gradients from a dash-separated scheme
 * string.
 */
package com.amoad;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class GifTextView extends RelativeLayout {
	
	private static final int TEXTSIZE_ADS_BY = 8;
	private static final int TEXTSIZE_TEXT = 14;

	private static final int IMG_SIZE = 38;

	private static final int MARGIN = 6;

	/**
	 * Two-stop colors for the background gradient; setGradient picks one array by the scheme's
	 * background color.
	 */
	private int[] mGradientBlack = new int[]{0x80000000, 0x00000000};
	private int[] mGradientWhite = new int[]{0x80ffffff, 0x00ffffff};

	private ImageView mImageView;
	private TextView mTextView;
	private TextView mAdsBy;

	/**
	 * Design size the fixed pixel constants refer to; only the width is read, in onLayout.
	 */
	private int mOriginalWidth;
	private int mOriginalHeight;

	GifTextView(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		mTextView = new TextView(context);
		// Min and max lines of 2 keep the title's measured height the same for short and long
		// titles.
		mTextView.setMinLines(2);
		mTextView.setMaxLines(2);
		addView(mTextView);

		mImageView = new ImageView(context);
		mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		mImageView.setAdjustViewBounds(true);
		addView(mImageView);

		mAdsBy = new TextView(context);
		mAdsBy.setText("Ads by AMoAd");
		addView(mAdsBy);
	}

	void setOriginalSize(int width, int height) {
		mOriginalWidth = width;
		mOriginalHeight = height;
	}

	void setTitle(String title) {
		mTextView.setText(title);
	}

	void setBitmap(Bitmap bitmap) {
		mImageView.setImageBitmap(bitmap);
	}

	void setColor(String colorScheme) {
		// The scheme needs at least three dash-separated parts: part 0 colors both texts, part 2
		// chooses the gradient, and part 1 is not read.
		final String[] colors = colorScheme.split("-");
		setTextColor(colors[0]);
		setGradient(colors[2]);
	}

	private void setTextColor(String colorString) {
		final int color = Color.parseColor(colorString);
		mTextView.setTextColor(color);
		mAdsBy.setTextColor(color);
	}

	private void setGradient(String colorString) {
		// The match is exact and case-sensitive, so only "#FFFFFF" selects the black gradient; any
		// other value, "#ffffff" included, gets the white one.
		final int[] gradient = colorString.equals("#FFFFFF") ? mGradientBlack : mGradientWhite;
		final GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradient);
		setBackgroundDrawable(drawable);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		// For example, an original width of 320 laid out at 640 px gives scale 2, so the image is
		// 76 px square with a 12 px margin.
		final float scale = (float)(right - left) / (float)mOriginalWidth;
		final int imgSize = (int)(IMG_SIZE * scale);
		final int margin = (int)(MARGIN * scale);
		mImageView.layout(margin, margin, imgSize + margin, imgSize + margin);

		final int measuredWidth = getMeasuredWidth();
		final int measuredHeight = getMeasuredHeight();
		// The text column excludes the image and three margins (left of the image, between image
		// and text, right edge); in the example 640 - 76 - 36 = 528 px.
		final int widthSpec = MeasureSpec.makeMeasureSpec(right - left - imgSize - margin * 3, MeasureSpec.AT_MOST);
		final int heightSpec = MeasureSpec.makeMeasureSpec(bottom - top - margin * 2, MeasureSpec.AT_MOST);

		// Text size is set in raw pixels so it follows the scale and not the device's font
		// setting, and it is set before measure so the measurement uses it.
		mAdsBy.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale * TEXTSIZE_ADS_BY);
		mAdsBy.measure(widthSpec, heightSpec);
		// Right-aligned with a margin and flush with the bottom edge, with no bottom margin.
		mAdsBy.layout(measuredWidth - mAdsBy.getMeasuredWidth() - margin, measuredHeight - mAdsBy.getMeasuredHeight(), measuredWidth - margin, measuredHeight);

		mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale * TEXTSIZE_TEXT);
		mTextView.measure(widthSpec, heightSpec);
		mTextView.layout(imgSize + margin * 2, margin, imgSize + margin * 2 + mTextView.getMeasuredWidth(), margin + mTextView.getMeasuredHeight());
	}
}
