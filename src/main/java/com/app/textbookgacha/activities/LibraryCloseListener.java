/*
 * Closes the library screen on click through the activity's finishWithResult, then applies the
 * shrink and fade animations.
 */
package com.app.textbookgacha.activities;

import android.view.View;

import com.app.textbookgacha.R;

class LibraryCloseListener implements View.OnClickListener {
    final LibraryActivity activity;

    LibraryCloseListener(LibraryActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finishWithResult();
        activity.overridePendingTransition(R.anim.anim_shrink, R.anim.anim_fade);
    }
}
