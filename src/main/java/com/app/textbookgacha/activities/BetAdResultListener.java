/*
 * Logs each ad load result under the "AMoAD" tag. It writes the raw arguments first, then a fixed
 * message for Success, Empty or Failure. Any other value gets only the first line, and no state is
 * changed.
 */
package com.app.textbookgacha.activities;

import android.util.Log;

import com.amoad.Result;
import com.amoad.ResultListener;

import org.json.JSONObject;

class BetAdResultListener implements ResultListener {

  private final BetActivity activity;

  BetAdResultListener(BetActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResult(String sid, String tag, Result result, JSONObject errorObject) {
    Log.d("AMoAD", String.format("onResult() sid=%s, tag=%s, result=%s, info=%s",
      sid, tag, result, errorObject));
    switch (result) {
      case Success:
        Log.d("AMoAD", "広告取得成功");
        break;
      case Empty:
        Log.d("AMoAD", "空広告");
        break;
      case Failure:
        Log.d("AMoAD", "広告取得エラー");
        break;
      default:
        break;
    }
  }
}
