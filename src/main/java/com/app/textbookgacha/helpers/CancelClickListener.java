/*
 * Dialog button listener that closes the dialog without touching the stored flag, so the prompt
 * appears again next time.
 */
package com.app.textbookgacha.helpers;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final ShareHelper shareHelper;

    CancelClickListener(ShareHelper shareHelper) {
        this.shareHelper = shareHelper;;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
