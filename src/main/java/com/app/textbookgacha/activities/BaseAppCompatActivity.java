/*
 * Gives subclasses an analyticsTracker field that onCreate fills from the MyApplication instance.
 * On every resume, while that field is non-null, two calls are made on it, the first with the
 * running activity's class name. Subclasses must call super in both methods for this to happen.
 */
package com.app.textbookgacha.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.app.textbookgacha.MyApplication;

/**
 * AppCompatActivity の共通基底クラス。
 * MyApplication が提供する Tracker を各アクティビティに配布し、
 * Google Analytics の画面計測を自動化する。
 */
public class BaseAppCompatActivity extends AppCompatActivity {

    /**
     * Null until onCreate runs, and stays null if getTracker returns null; onResume then skips
     * both tracker calls.
     */
    protected com.google.android.gms.analytics.q analyticsTracker = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Application インスタンスから共有の Tracker を取得
        MyApplication app = (MyApplication) getApplication();
        // getApplication is cast to MyApplication, so the app's application class must be that
        // type or this line throws ClassCastException.
        analyticsTracker = app.getTracker();
    }

    /**
     * 画面が再開された際に Tracker 経由で画面遷移をトラッキングする。
     */
    @Override
    public void onResume() {
        super.onResume();
        if (analyticsTracker != null) {
            // getClass() gives the runtime subclass, so the name passed is the concrete screen's,
            // for example com.app.textbookgacha.activities.BetActivity, not this base class.
            analyticsTracker.a(getClass().getName());
            analyticsTracker.a(new com.google.android.gms.analytics.n().a());
        }
    }
}
