package com.app.textbookgacha;

import android.app.Application;

/**
 * Holds the one analytics tracker that every screen reports through.
 */
public class MyApplication extends Application {
    private com.google.android.gms.analytics.q tracker;

    public synchronized com.google.android.gms.analytics.q getTracker() {
        if (tracker == null) {
            tracker = new com.google.android.gms.analytics.q();
        }
        return tracker;
    }
}
