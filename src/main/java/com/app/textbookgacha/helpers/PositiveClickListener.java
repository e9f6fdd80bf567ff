/*
 * Confirm-button listener for the share dialog. If a format is set, it opens the browser at that
 * format filled with the text given through withText. It then stores false under dialogKey plus
 * "Dialog", so showShareDialog skips the prompt afterwards.
 */
package com.app.textbookgacha.helpers;

import android.content.DialogInterface;

class PositiveClickListener implements DialogInterface.OnClickListener {
    final ShareHelper helper;
    final String messageFormat;
    final String dialogKey;
    String text;

    PositiveClickListener(ShareHelper shareHelper, String messageFormat, String dialogKey) {
        this.helper = shareHelper;
        this.messageFormat = messageFormat;
        this.dialogKey = dialogKey;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (messageFormat != null) {
            helper.openInBrowser(String.format(messageFormat, text));
        }
        helper.prefs.putBoolean(dialogKey + "Dialog", false);
        dialog.cancel();
    }
    /**
     * Stores the text and returns this, so it can be chained inline where the dialog takes a
     * listener.
     */
    DialogInterface.OnClickListener withText(String text) {
        this.text = text;
        return this;
    }
}
