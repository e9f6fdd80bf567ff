package com.app.textbookgacha.activities;

import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.view.View;

import com.app.textbookgacha.R;
import com.app.textbookgacha.helpers.ShareHelper;

import java.io.File;

class CharacterDetailsShareListener implements View.OnClickListener {
    final CharacterDetailsActivity activity;

    CharacterDetailsShareListener(CharacterDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // store screenshot to file
        File file = activity.saveScreenshot();
        // The authority string has to match the FileProvider declared in the manifest, or
        // getUriForFile throws for this file. Without a screenshot only the text is shared.
        Uri fileUri = file == null ? null : FileProvider.getUriForFile(activity, "com.app.textbookgacha", file);

        String shareText = activity.getString(R.string.check_out_my_new_textbook);
        ShareHelper shareHelper = new ShareHelper(activity);

        // The same listener serves both share buttons, so the target is chosen by the clicked
        // view's id, and any other id shares nothing.
        switch (v.getId()) {
            case R.id.details_btnShare:
                shareHelper.shareWithTweetComposer(shareText, fileUri);
                break;
            case R.id.details_btnLine:
                shareHelper.shareToLine(shareText, fileUri);
                break;
            default:

                break;
        }
    }
}
