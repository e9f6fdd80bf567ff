package com.igaworks.adpopcorn.pluslock.util;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Scales from the 720 x 1280 design grid that the views are laid out on to the display.
 */
public class DeviceUtil {
	private static double widthScale = 1.0;
	private static double heightScale = 1.0;

	public static void initScale(Activity activity) {
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		widthScale = dm.widthPixels / 720.0;
		heightScale = dm.heightPixels / 1280.0;
	}

	public static double getWidthScale() {
		return widthScale;
	}

	public static double getHeightScale() {
		return heightScale;
	}

	public static int getDisplayWidth(Activity activity) {
		return activity.getResources().getDisplayMetrics().widthPixels;
	}

	/**
	 * The height of the system navigation bar, 0 when the system declares none.
	 */
	public static int getBottomOffset(Context context) {
		int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
		return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
	}
}
