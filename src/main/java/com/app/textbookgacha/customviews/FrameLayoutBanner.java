/*
 * Frame layout whose height is set by its width to make a banner strip, and whose children are
 * measured against that exact size.
 */
package com.app.textbookgacha.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FrameLayoutBanner extends FrameLayout {

    public FrameLayoutBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Width divided by about 6.67 gives the height; for example, a width of 1080 yields 162.
        int height = (int)(width / 6.6666665f);
        int newWidthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        setMeasuredDimension(width, height);
        super.onMeasure(newWidthMeasureSpec, newHeightMeasureSpec);
    }
}
