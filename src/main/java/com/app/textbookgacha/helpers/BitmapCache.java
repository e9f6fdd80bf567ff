package com.app.textbookgacha.helpers;

import android.graphics.Bitmap;
import android.util.LruCache;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

public class BitmapCache {
    private LruCache<String, Bitmap> cache;
    /**
     * Detaches background callbacks and empties ViewGroups recursively. AdapterViews are skipped
     * because removeAllViews is not supported on them.
     */
    public static void recycleView(View v) {
        if (v.getBackground() != null) {
            v.getBackground().setCallback(null);
        }
        if (v instanceof ViewGroup && !(v instanceof AdapterView)) {
            for (int i = 0; i < ((ViewGroup)v).getChildCount(); i++)
                recycleView(((ViewGroup)v).getChildAt(i));

            ((ViewGroup)v).removeAllViews();
        }
    }

    public BitmapCache() {
        // Get max available VM memory, exceeding this amount will throw an
        // OutOfMemory exception. Stored in kilobytes as LruCache takes an
        // int in its constructor.
        final int maxMemory = (int)(Runtime.getRuntime().maxMemory() / 1024);

        // Use 1/8th of the available memory for this memory cache.
        final int cacheSize = maxMemory / 8;

        cache = new SizedBitmapLruCache(this, cacheSize);
    }

    public void putBitmap(String key, Bitmap bitmap) {
        // A key that is already cached keeps its first bitmap, and this lookup also marks that
        // entry as recently used.
        if (getBitmap(key) == null) {
            // Cache miss
            cache.put(key, bitmap);
        }
    }

    public Bitmap getBitmap(String key) {
        return cache.get(key);
    }
}
