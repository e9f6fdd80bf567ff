package com.app.textbookgacha.helpers;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.a_2;
import android.support.v7.app.q;
import android.support.v7.app.r;
import android.view.Gravity;
import android.widget.TextView;

import com.app.textbookgacha.R;

public class DialogHelper {
    /**
     * Convenience overload that leaves the key listener and the cancelable flag unset.
     */
    public static void showDialog(Activity activity, String message, String title, String posTitle, DialogInterface.OnClickListener posListener, String negTitle, DialogInterface.OnClickListener negListener) {
        showDialog(activity, message, title, posTitle, posListener, negTitle, negListener, null, null);
    }
    public static void showDialog(Activity activity, String message, String title, String posTitle, DialogInterface.OnClickListener posListener, String negTitle, DialogInterface.OnClickListener negListener, DialogInterface.OnKeyListener keyListener, Boolean isCancelable) {
        r builder = new r(activity);
        TextView textView = new TextView(activity);
        textView.setText(message);
        // The message view goes in as a custom title, padded 20 px at the top and centered in
        // black text.
        textView.setPadding(0, 20, 0, 0);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.BLACK);
        builder.a(textView);
        // A null title, button label or flag skips that setting, so the builder's defaults apply.
        if (title != null)
            builder.b(title);
        if (posTitle != null) {
            builder.a(posTitle, posListener);
        }
        if (negTitle != null) {
            builder.b(negTitle, negListener);
        }
        q dialog = builder.b();
        if (keyListener != null) {
            dialog.setOnKeyListener(keyListener);
        }

        // The background is set after the dialog is created and before it is shown, since the
        // window only exists once the dialog does.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(a_2.b(activity, android.R.color.white)));
        if (isCancelable != null)
            dialog.setCancelable(isCancelable);
        dialog.show();
    }

    public static void showErrorDialog(Activity activity, int errorCode) {
        // The template has to hold an integer placeholder for errorCode, or String.format throws.
        String temp = String.format(activity.getString(R.string.something_went_wrong_template), errorCode);

        DialogHelper.showDialog(
                activity,
                temp,
                null,
                activity.getString(R.string.ok),
                new DismissClickListener(),
                null,
                null
        );
    }
}
