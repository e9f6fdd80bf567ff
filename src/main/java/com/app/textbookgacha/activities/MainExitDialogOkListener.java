package com.app.textbookgacha.activities;

import android.content.DialogInterface;
import android.view.View;

import com.app.textbookgacha.GlobalState;
import com.app.textbookgacha.R;
import com.app.textbookgacha.helpers.SettingsStore;
import com.app.textbookgacha.helpers.ShareHelper;

/**
 * OK of the review prompt: records the review so the review button stays hidden, then opens the
 * app's store page.
 */
class MainExitDialogOkListener implements DialogInterface.OnClickListener {

  private final MainActivity activity;

  MainExitDialogOkListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    GlobalState.reviewCount = 1;
    new SettingsStore(activity).putInt("reviewCount", GlobalState.reviewCount);
    activity.findViewById(R.id.ru_back215).setVisibility(View.INVISIBLE);
    dialog.dismiss();
    new ShareHelper(activity).openInBrowser("market://details?id=" + activity.getPackageName());
  }
}
