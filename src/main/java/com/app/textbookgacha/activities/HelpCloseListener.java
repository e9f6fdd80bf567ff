/*
 * Closes the help screen on click with a shrink-and-fade exit animation.
 */
package com.app.textbookgacha.activities;

import android.view.View;

import com.app.textbookgacha.R;

class HelpCloseListener implements View.OnClickListener {
    final HelpActivity activity;

    HelpCloseListener(HelpActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        // Comes right after finish so this exit uses these animations instead of the default ones.
        activity.overridePendingTransition(R.anim.anim_shrink, R.anim.anim_fade);
    }
}
