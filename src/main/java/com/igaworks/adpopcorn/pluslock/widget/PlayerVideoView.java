package com.igaworks.adpopcorn.pluslock.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * Video player of the card and of the reward screen. Built with a width and height it always
 * measures to that size (the card's video area); built with attributes it measures as a plain
 * VideoView does.
 */
public class PlayerVideoView extends VideoView {
	private int fixedWidth = 0;
	private int fixedHeight = 0;

	public PlayerVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PlayerVideoView(Context context, int width, int height) {
		super(context);
		fixedWidth = width;
		fixedHeight = height;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (fixedWidth > 0 && fixedHeight > 0) {
			setMeasuredDimension(fixedWidth, fixedHeight);
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}
}
