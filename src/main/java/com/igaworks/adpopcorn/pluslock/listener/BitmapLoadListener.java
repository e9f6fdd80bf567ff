package com.igaworks.adpopcorn.pluslock.listener;

import android.graphics.Bitmap;

/**
 * Receives an image loaded by ContentCache on the main thread; null when it could not be loaded.
 */
public interface BitmapLoadListener {
	void onBitmapLoaded(Bitmap bitmap);
}
