/*
 * Shows alert dialogs with a centered black custom title on a white window. The full overload
 * applies only the settings that are passed in and then shows the dialog at once. The shorter
 * overload and showCoinsReceivedDialog both go through it.
 */
package com.app.textbookgacha.helpers;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.widget.TextView;

import com.app.textbookgacha.R;

public class DialogHelper {
    /**
     * Passes a null key listener and a null cancel flag, so these dialogs keep the default key
     * handling and cancelability.
     */
    public static void showDialog(Activity activity, String title, String message, String posTitle, DialogInterface.OnClickListener posListener, String negTitle, DialogInterface.OnClickListener negListener) {
        showDialog(activity, title, message, posTitle, posListener, negTitle, negListener, null, null);
    }
    public static void showDialog(Activity activity, String title, String message, String posTitle, DialogInterface.OnClickListener posListener, String negTitle, DialogInterface.OnClickListener negListener, DialogInterface.OnKeyListener keyListener, Boolean isCancelable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        TextView textView = new TextView(activity);
        textView.setText(title);
        // The title view goes in as a custom title, padded 20 px at the top and centered in
        // black text.
        textView.setPadding(0, 20, 0, 0);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.BLACK);
        builder.setCustomTitle(textView);
        // A null message, button label or flag skips that setting, so the builder's defaults apply.
        if (message != null)
            builder.setMessage(message);
        if (posTitle != null) {
            builder.setPositiveButton(posTitle, posListener);
        }
        if (negTitle != null) {
            builder.setNegativeButton(negTitle, negListener);
        }
        // The key listener and the cancel flag are set on the built dialog, not on the builder, so
        // they must come after create.
        AlertDialog dialog = builder.create();
        if (keyListener != null) {
            dialog.setOnKeyListener(keyListener);
        }

        // The window is read after create and before show, so the white background is already in
        // place for the first draw.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(activity.getColor(android.R.color.white)));
        if (isCancelable != null)
            dialog.setCancelable(isCancelable);
        dialog.show();
    }

    public static void showCoinsReceivedDialog(Activity activity, int coins) {
        // The template has to hold an integer placeholder for coins, or String.format throws.
        String message = String.format(activity.getString(R.string.something_went_wrong_template), coins);

        // The formatted text becomes the title and the message is null, so the dialog shows one
        // line of text and a single OK button that only dismisses it.
        DialogHelper.showDialog(
                activity,
                message,
                null,
                activity.getString(R.string.ok),
                new DismissClickListener(),
                null,
                null
        );
    }
}
