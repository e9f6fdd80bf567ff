package com.app.textbookgacha;

import android.app.Application;

import com.igaworks.adpopcorn.pluslock.storage.PlusLockStore;

/**
 * Holds the one analytics tracker that every screen reports through.
 */
public class MyApplication extends Application {
    private com.google.android.gms.analytics.q tracker;

    @Override
    public void onCreate() {
        super.onCreate();
        // The lock screen module joins here: once activated, its service brings the lock screen.
        if (PlusLockStore.isActivatedForThisApp(this)) {
            PlusLockStore.startLockScreenService(this);
        }
    }

    public synchronized com.google.android.gms.analytics.q getTracker() {
        if (tracker == null) {
            tracker = new com.google.android.gms.analytics.q();
        }
        return tracker;
    }
}
