package com.app.textbookgacha.helpers;

import android.content.DialogInterface;

/**
 * The OK button on the coins-received dialog only closes the dialog.
 */
final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
