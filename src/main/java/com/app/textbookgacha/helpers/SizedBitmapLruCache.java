package com.app.textbookgacha.helpers;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Weighs each entry in kilobytes, so the capacity passed in is a total in KB rather than an entry
 * count.
 */
class SizedBitmapLruCache extends LruCache {
    final BitmapCache owner;
    SizedBitmapLruCache(BitmapCache bitmapCache, int cacheSize) {
        super(cacheSize);
        owner = bitmapCache;
    }

    @Override
    protected int sizeOf(Object key, Object value) {
        return sizeInKb((String)key, (Bitmap)value);
    }

    protected int sizeInKb(String url, Bitmap bitmap) {
        int bitmapByteCount = bitmap.getByteCount();
        // The cache size will be measured in kilobytes rather than
        // number of items.
        return bitmapByteCount / 1024;
    }
}
