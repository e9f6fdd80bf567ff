package com.igaworks.adpopcorn.pluslock.card;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Loads a favourite app's launcher icon off the main thread, keeps it in the panel's bitmap cache
 * under the package name and sets it on the grid cell's icon on the main thread.
 */
class IconLoaderThread extends Thread {
    private final String packageName;
    private final ImageView icon;

    IconLoaderThread(LockSearchView panel, String packageName, ImageView icon) {
        this.panel = panel;
        this.packageName = packageName;
        this.icon = icon;
    }

    @Override
    public void run() {
        try {
            // Each grid cell loads on its own thread, so the shared cache is used under its lock.
            Bitmap cached;
            synchronized (panel.bitmapCache) {
                cached = (Bitmap) panel.bitmapCache.get(packageName);
            }
            if (cached == null) {
                cached = panel.drawableToBitmap(panel.context.getPackageManager().getApplicationIcon(packageName));
                synchronized (panel.bitmapCache) {
                    panel.bitmapCache.put(packageName, cached);
                }
            }
            final Bitmap bitmap = cached;
            icon.post(new Runnable() {
                @Override
                public void run() {
                    icon.setImageBitmap(bitmap);
                }
            });
        } catch (Exception ignored) {

        }
    }

    final LockSearchView panel;
}
