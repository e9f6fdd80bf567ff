// Stand-in for the support library's AlertDialog.Builder (obfuscated name, served only as an AAR): a(View) custom title, b(CharSequence) message, a/b(text, listener) positive/negative button, b() creates the dialog.
package android.support.v7.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class r {
    private final Context context;
    private View customTitle;
    private CharSequence message;
    private CharSequence positiveText;
    private DialogInterface.OnClickListener positiveListener;
    private CharSequence negativeText;
    private DialogInterface.OnClickListener negativeListener;

    public r(Context context) {
        this.context = context;
    }

    public r a(View customTitle) {
        this.customTitle = customTitle;
        return this;
    }

    public r b(CharSequence message) {
        this.message = message;
        return this;
    }

    public r a(CharSequence text, DialogInterface.OnClickListener listener) {
        positiveText = text;
        positiveListener = listener;
        return this;
    }

    public r b(CharSequence text, DialogInterface.OnClickListener listener) {
        negativeText = text;
        negativeListener = listener;
        return this;
    }

    public q b() {
        q dialog = new q(context);
        dialog.setCustomTitle(customTitle);
        dialog.setMessage(message);
        if (positiveText != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveText, positiveListener);
        }
        if (negativeText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeText, negativeListener);
        }
        return dialog;
    }
}
