package com.igaworks.adpopcorn.pluslock.card;

import android.graphics.Bitmap;

import com.igaworks.adpopcorn.pluslock.listener.BitmapLoadListener;

/**
 * Shows the loaded background image and crops it when it is 720 pixels wide and at least 1133 tall.
 */
class ImageLoadCallback implements BitmapLoadListener {

    ImageLoadCallback(ContentsCardLayout owner) {
        this.owner = owner;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap != null) {
            if (bitmap.getWidth() == 720 && bitmap.getHeight() >= 1133) {
                // Keeps rows 97 through 1132, 1036 rows in all; a shorter image is shown whole.
                Bitmap cropped = Bitmap.createBitmap(bitmap, 0, 97, 720, 1036);
                owner.backImage.setImageBitmap(cropped);
            } else {
                owner.backImage.setImageBitmap(bitmap);
            }
        }
    }

    final ContentsCardLayout owner;
}
