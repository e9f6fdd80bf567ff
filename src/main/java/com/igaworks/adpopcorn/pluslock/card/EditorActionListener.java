/*
 * Handles the keyboard Go action on the search bar: it submits the search when the input has text,
 * and otherwise shows a long toast with the empty-search message.
 */
package com.igaworks.adpopcorn.pluslock.card;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

class EditorActionListener implements TextView.OnEditorActionListener {

    EditorActionListener(SearchBarView owner) {
        this.owner = owner;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_GO) {
            if (owner.searchInput != null && owner.searchInput.getText().length() > 0) {
                owner.submitSearch();
            } else {
                Toast.makeText(owner.context, owner.strings.searchEmptyMessage, Toast.LENGTH_LONG).show();
            }
        }
        // Returns true for every action id, so the event counts as consumed even when nothing was
        // done.
        return true;
    }

    final SearchBarView owner;
}
