/*
 * Sends a message out of the app through a tweet composer, a plain-text send to one messaging
 * package, or a URL opened in a browser. showShareDialog reads a per-key flag from SettingsStore.
 * If the flag is on, it asks first through a three-button dialog; if off, it goes straight to the
 * browser. The confirm and negative buttons clear the flag, while the neutral button leaves it on.
 * The tweet and messaging paths cast the context to Activity to start activities for a result.
 */
package com.app.textbookgacha.helpers;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.app.textbookgacha.R;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class ShareHelper {

    Context context = null;
    /**
     * Created on the first showShareDialog call, before any dialog listener can write through it.
     */
    SettingsStore prefs = null;
    public ShareHelper(Context context) {
        this.context = context;
    }

    public void showShareDialog(String siteName, final String prefStr, final String onat_format, String shareMsg) {
        if (prefs == null) {
            prefs = new SettingsStore(context);
        }
        // The flag key is prefStr plus "Dialog", read with true passed as the default argument.
        boolean showDialog = prefs.getBoolean2(prefStr+"Dialog", true);

        String encodeMsg = "";
        if (shareMsg != null) {
            try {
                // Encodes as UTF-8 for substitution into a URL format; for example, "a b&c"
                // becomes "a+b%26c". On failure encodeMsg stays empty.
                encodeMsg = URLEncoder.encode(shareMsg, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        if (showDialog) {
            final AlertDialog.Builder dialog = new AlertDialog.Builder(context);
            // The string resource is a format that takes the site name.
            dialog.setMessage(String.format(context.getString(R.string.i_disturb_share_reward), siteName));

            dialog.setNegativeButton(context.getString(R.string.now_leaving), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The negative button turns the flag off without opening anything.
                    prefs.putBoolean(prefStr + "Dialog", false);
                    dialog.cancel();
                }
            });

            // The neutral button only closes the dialog; the flag stays on, so the dialog shows
            // next time.
            dialog.setNeutralButton(context.getString(R.string.exit), new CancelClickListener(this));

            dialog.setPositiveButton(context.getString(R.string.do_share),
                    new PositiveClickListener(this, onat_format, prefStr).withText(encodeMsg));
            dialog.show();
        }
        else {
            // With the flag off and a null format, as in the shareToLine fallback, nothing
            // happens.
            if (onat_format != null) {
                openInBrowser(String.format(onat_format, encodeMsg));
            }
        }
    }

    /**
     * Makes up to three launch attempts in order and stops at the first that starts: a fixed
     * stock-browser component, the Chrome main component, then any activity handling ACTION_VIEW
     * for the URL. Returns false only when all three throw ActivityNotFoundException; other
     * exceptions propagate to the caller.
     */
    public boolean openInBrowser(String url) {
        boolean failed = true;
        if (failed) {
            try {
                Intent i = new Intent(Intent.ACTION_MAIN);
                i.setComponent(new ComponentName("com.android.browser", "com.android.browser.BrowserActivity"));
                i.setAction(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                context.startActivity(i);
                failed = false;
            } catch (android.content.ActivityNotFoundException e) {
                // Stock browser is probably not installed
            }
        }

        if (failed) {
            try {
                Intent i = new Intent(Intent.ACTION_MAIN);
                i.setComponent(ComponentName
                        .unflattenFromString("com.android.chrome/com.android.chrome.Main"));
                i.addCategory(Intent.CATEGORY_LAUNCHER);
                i.setData(Uri.parse(url));
                context.startActivity(i);
                failed = false;
            } catch (android.content.ActivityNotFoundException e) {
                // Chrome is probably not installed
            }
        }

        if (failed) {
            try {
                Intent i = new Intent(Intent.ACTION_MAIN);
                i.setAction(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                context.startActivity(i);
                failed = false;
            } catch (android.content.ActivityNotFoundException e) {
                // No app can open the URL
            }
        }

        if (failed) {
            return false;
        }

        return true;
    }

    public void shareWithTweetComposer(String msg, Uri uri) {
        TweetComposer.Builder builder = new TweetComposer.Builder(context)
                .text(msg)
                .image(uri);
        // Request code 100 marks the tweet result in the Activity's onActivityResult; the context
        // must be an Activity for this cast.
        Intent intent = builder.createIntent();
        ((Activity)context).startActivityForResult(intent, 100);
    }

    public void shareToLine (String msg, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // Starts the target in a new task, or resets its existing task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, msg);
        // Searches activities that accept a plain-text send for one whose class name contains the
        // listed package name.
        String found = findMatchingActivity(intent, new LinePackageList(this));
        if (found == null) {
            // With no match, shows the share dialog keyed by the package name with a null format,
            // so confirming only clears the flag and nothing opens.
            showShareDialog("LINE", "jp.naver.line.android", null, msg);
        }
        else {
            // Restricts the send to that package; request code 101 marks the result, and a missing
            // activity at launch is ignored.
            intent.setPackage("jp.naver.line.android");
            try {
                ((Activity) context).startActivityForResult(intent, 101);
            }
            catch(ActivityNotFoundException e) {
                // Ignored
            }
        }
    }

    /**
     * Returns the first resolved activity class name that contains a listed id, checking ids in
     * list order. Returns null when nothing resolves or nothing matches. The match is made against
     * the activity's class name, not its package field.
     */
    String findMatchingActivity(Intent intent, ArrayList<String> packageList) {
        List<ResolveInfo> resolves = context.getPackageManager().queryIntentActivities(intent, 0);
        for (String packageId : packageList) {
            for (ResolveInfo resolve : resolves) {
                if (resolve.activityInfo.name.contains(packageId)) {
                    return resolve.activityInfo.name;
                }
            }
        }
        return null;
    }
}
