/*
 * On click, opens the owner's current content redirect URL through the lock activity's static
 * instance; when that instance is null the click does nothing.
 */
package com.igaworks.adpopcorn.pluslock.card;

import android.view.View;

import com.igaworks.adpopcorn.pluslock.activity.PlusLockActivity;

class RedirectClickListener implements View.OnClickListener {

    RedirectClickListener(ContentsCardLayout owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (PlusLockActivity.plusLockActivity != null) {
            PlusLockActivity.plusLockActivity.openSpecificRedirectURL(owner.currentContent.getRedirectUrl());
        }
    }

    final ContentsCardLayout owner;
}
