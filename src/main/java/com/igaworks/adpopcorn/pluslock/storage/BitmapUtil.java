package com.igaworks.adpopcorn.pluslock.storage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

/**
 * Reads the module's images (ImageKeys, or other class-path names) from the class path.
 */
public class BitmapUtil {
	private static final String PATH = "/";

	/**
	 * A width and height above 0 scale the image to that size (filtered when filter is true);
	 * otherwise it keeps its own size. Null when the image is missing or can't be decoded.
	 */
	public static Bitmap loadBitmap(Context context, String key, int width, int height, boolean filter) {
		Bitmap bitmap = null;
		try {
			InputStream in = BitmapUtil.class.getResourceAsStream(PATH + key);
			if (in == null) {
				return null;
			}
			try {
				bitmap = BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
			if (bitmap != null && width > 0 && height > 0) {
				bitmap = Bitmap.createScaledBitmap(bitmap, width, height, filter);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bitmap;
	}
}
