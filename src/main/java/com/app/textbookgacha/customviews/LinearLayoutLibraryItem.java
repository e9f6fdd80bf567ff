/*
 * Linear layout sized as a tall tile whose height is 1.55 times the width its parent offers.
 */
package com.app.textbookgacha.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class LinearLayoutLibraryItem extends LinearLayout {

    public LinearLayoutLibraryItem(Context context) {
        super(context);
    }

    public LinearLayoutLibraryItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // For example, a width of 200 gives a height of 310.
        int height = (int)(width * 1.55f);
        int newWidthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        // Also writes the derived height into the layout params, so the parent's later layout
        // passes use it.
        getLayoutParams().height = height;
        super.onMeasure(newWidthMeasureSpec, newHeightMeasureSpec);
    }
}
