/*
 * Callback that scores a candidate text size against an available rectangle.
 */
package com.app.textbookgacha.customviews;

import android.graphics.RectF;

interface SizeTester {
    int testSize(final int suggestedSize, final RectF availableSpace);
}
