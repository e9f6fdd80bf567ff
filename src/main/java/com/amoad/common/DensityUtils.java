/*
 * Returns the screen's density scale from the context's display metrics.
 */
package com.amoad.common;

import android.content.Context;

public final class DensityUtils {
	public static float getDensity(Context context) {
		return context.getResources().getDisplayMetrics().density;
	}
}
