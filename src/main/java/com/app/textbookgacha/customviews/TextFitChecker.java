/*
 * Checks whether an AutoResizeTextView's text fits a given rectangle at a suggested size,
 * returning −1 if it fits and 1 if not. It writes the size into the view's shared paint, so the
 * paint keeps the last size tested. It then measures the displayed text, either as a single line
 * or through a StaticLayout wrapped at the view's widthLimit, and tests those bounds against the
 * available space.
 */
package com.app.textbookgacha.customviews;

import android.annotation.TargetApi;
import android.graphics.RectF;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.method.TransformationMethod;

class TextFitChecker implements SizeTester {
    final AutoResizeTextView view;
    final RectF textBounds;

    TextFitChecker(AutoResizeTextView view) {
        this.view = view;
        this.textBounds = new RectF();
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public int testSize(final int suggestedSize, final RectF availableSpace) {
        view.paint.setTextSize(suggestedSize);

        String text;
        TransformationMethod method = view.getTransformationMethod();
        if (method != null) {
            // Measures the text as it is displayed, after any transformation such as all caps or
            // password masking.
            text = method.getTransformation(view.getText(), view).toString();
        }
        else {
            text = view.getText().toString();
        }

        boolean singleLine = view.getMaxLines() == 1;
        if (singleLine)
        {
            // Single line: the height is the font's line spacing and the width is the unwrapped
            // text width.
            textBounds.bottom = view.paint.getFontSpacing();
            textBounds.right = view.paint.measureText(text);
        }
        else
        {
            final StaticLayout layout = new StaticLayout(text, view.paint, view.widthLimit, Layout.Alignment.ALIGN_NORMAL,
                    view.spacingMult, view.spacingAdd, true);

            // More wrapped lines than allowed means no fit, whatever the height; a max-lines value
            // of −1 means no limit.
            if (view.getMaxLines() != -1 && layout.getLineCount() > view.getMaxLines())
                return 1;

            textBounds.bottom = layout.getHeight();

            // The width is the widest line's own extent, so alignment offsets are not counted.
            int maxWidth = -1;
            for (int i = 0; i < layout.getLineCount(); i++) {
                if (maxWidth < layout.getLineRight(i) - layout.getLineLeft(i)) {
                    maxWidth = (int) layout.getLineRight(i) - (int) layout.getLineLeft(i);
                }
            }
            textBounds.right = maxWidth;
        }

        // contains compares positions, so the bounds are placed at the origin; the available
        // rectangle must also start at 0,0 for this to be a pure size test.
        textBounds.offsetTo(0, 0);

        if (availableSpace.contains(textBounds)) {
            return -1;
        }
        else {
            return 1;
        }
    }
}
