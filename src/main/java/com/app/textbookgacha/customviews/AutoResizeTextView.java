package com.app.textbookgacha.customviews;

import android.content.Context;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * TextView that shrinks its text to the largest size, at most the size set on it, that fits its
 * width, height and line limit.
 */
public class AutoResizeTextView extends TextView {
    TextPaint paint;
    int widthLimit;
    float spacingMult;
    float spacingAdd;
    float maxTextSize;
    final RectF availableSpace = new RectF();
    final SizeTester sizeTester = new TextFitChecker(this);

    public AutoResizeTextView(Context context) {
        super(context);
        maxTextSize = getTextSize();
    }

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxTextSize = getTextSize();
    }

    public AutoResizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maxTextSize = getTextSize();
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        maxTextSize = getTextSize();
        adjustTextSize();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        adjustTextSize();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        adjustTextSize();
    }

    /**
     * Does nothing until the view has a size, so calls made while it is built are skipped.
     */
    void adjustTextSize() {
        widthLimit = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        int heightLimit = getHeight() - getCompoundPaddingTop() - getCompoundPaddingBottom();
        if (widthLimit <= 0 || heightLimit <= 0) {
            return;
        }
        paint = new TextPaint(getPaint());
        spacingMult = getLineSpacingMultiplier();
        spacingAdd = getLineSpacingExtra();
        availableSpace.set(0, 0, widthLimit, heightLimit);

        // Binary search over whole pixel sizes; 1 px is kept when nothing fits.
        int low = 1;
        int high = (int) maxTextSize;
        int best = low;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            if (sizeTester.testSize(mid, availableSpace) < 0) {
                best = mid;
                low = mid + 1;
            } else {
                high = mid - 1;
            }
        }
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, best);
    }
}
