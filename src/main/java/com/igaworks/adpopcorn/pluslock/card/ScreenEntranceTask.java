package com.igaworks.adpopcorn.pluslock.card;

import android.view.animation.Animation;

/**
 * The up-swipe on platforms without the view animator: slides the card, its video, reward bar,
 * overlay and title bar up out of the screen through layout margins; LayoutRestoreListener then
 * moves to the next contents and puts the layout back.
 */
class ScreenEntranceTask implements Runnable {

    ScreenEntranceTask(ContentsCardLayout screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        // From the dragged position up to 1025 scaled units above the top. Example: heightScale 1,
        // dragDelta -100 gives -1025 - 130 + 100 = -1055.
        int offset = -(int) (1025 * screen.heightScale) - (int) (130 * screen.heightScale) - (int) screen.dragDelta;
        Animation cardAnimation = new LinearMarginAnimation(this, offset);
        screen.contentImage.clearAnimation();
        cardAnimation.setDuration(250L);
        screen.contentImage.startAnimation(cardAnimation);

        Animation videoAnimation = new CardMarginAnimation(this, offset);
        screen.rewardBar.clearAnimation();
        videoAnimation.setDuration(250L);
        screen.rewardBar.startAnimation(videoAnimation);

        // Only the card's animation carries the end listener, so it fires once.
        cardAnimation.setAnimationListener(new LayoutRestoreListener(this));
        screen.invalidate();
    }

    final ContentsCardLayout screen;
}
