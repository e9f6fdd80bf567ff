/*
 * Image view that takes the width its parent offers and sets its height from the image's aspect
 * ratio. With no drawable it falls back to normal measuring.
 */
package com.app.textbookgacha.customviews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ScaleImageViewWidthSetHeight extends ImageView {
    public ScaleImageViewWidthSetHeight(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageDrawable(getResources().getDrawable(resId));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();

        if (drawable != null) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Height is ceil(width × intrinsic height ÷ intrinsic width); for example, a 300-pixel
            // width with a 400×200 image gives 150. A drawable with no intrinsic size reports −1
            // for both, which makes the height equal to the width.
            int height = (int)Math.ceil((float)width * (float)drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth());

            setMeasuredDimension(width, height);
        }
        else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
