package com.amoad;

import android.graphics.Rect;
import android.view.View;

final class AMoAdUtils {
	/**
	 * The fraction (0 to 1) of the view's area that is on screen; 0 while it is not shown.
	 */
	static float calcInViewRate(View view) {
		final int area = view.getWidth() * view.getHeight();
		final Rect visible = new Rect();
		if (area == 0 || !view.isShown() || !view.getGlobalVisibleRect(visible)) {
			return 0f;
		}
		return (float) (visible.width() * visible.height()) / area;
	}
}
