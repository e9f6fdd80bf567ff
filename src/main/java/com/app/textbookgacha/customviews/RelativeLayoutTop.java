/*
 * Percent relative layout whose width is derived from the height its parent offers, keeping a
 * fixed portrait ratio.
 */
package com.app.textbookgacha.customviews;

import android.content.Context;
import android.support.percent.PercentRelativeLayout;
import android.util.AttributeSet;

public class RelativeLayoutTop extends PercentRelativeLayout {

    public RelativeLayoutTop(Context context) {
        super(context);
    }

    public RelativeLayoutTop(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Height divided by 1.775 gives the width; for example, a height of 710 yields 400.
        int width = (int)(height / 1.775f);
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        setMeasuredDimension(width, height);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
