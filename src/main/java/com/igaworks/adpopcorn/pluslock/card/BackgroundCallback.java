package com.igaworks.adpopcorn.pluslock.card;

import android.graphics.Bitmap;

import com.igaworks.adpopcorn.pluslock.listener.BitmapLoadListener;

/**
 * Shows the loaded image on the cover (next) card, cropped as the back card's image is when it
 * is 720 pixels wide.
 */
class BackgroundCallback implements BitmapLoadListener {

    BackgroundCallback(ContentsCardLayout owner) {
        this.owner = owner;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap != null) {
            if (bitmap.getWidth() == 720) {
                Bitmap cropped = Bitmap.createBitmap(bitmap, 0, 97, 720, 1036);
                owner.coverImage.setImageBitmap(cropped);
            } else {
                owner.coverImage.setImageBitmap(bitmap);
            }
        }
    }

    final ContentsCardLayout owner;
}
