package com.igaworks.adpopcorn.pluslock.card;

import android.graphics.Bitmap;

import com.igaworks.adpopcorn.pluslock.listener.BitmapLoadListener;

/**
 * Shows the loaded image on the main card, cropped as the back card's image is when it is 720 pixels
 * wide.
 */
class ThumbnailCallback implements BitmapLoadListener {

    ThumbnailCallback(ContentsCardLayout owner) {
        this.owner = owner;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap != null) {
            if (bitmap.getWidth() == 720) {
                Bitmap cropped = Bitmap.createBitmap(bitmap, 0, 97, 720, 1036);
                owner.contentImage.setImageBitmap(cropped);
            } else {
                owner.contentImage.setImageBitmap(bitmap);
            }
        }
    }

    final ContentsCardLayout owner;
}
