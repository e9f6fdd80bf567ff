package com.igaworks.adpopcorn.pluslock;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

/**
 * Runs in the background once PlusLockStore.startLockScreenService has started it and shows the
 * lock screen (PlusLockActivity) each time the screen goes off, while the lock screen is activated
 * for this app.
 */
public class IgawPlusLockService extends Service {
	private ScreenOffReceiver screenOffReceiver;

	@Override
	public void onCreate() {
		super.onCreate();
		screenOffReceiver = new ScreenOffReceiver();
		registerReceiver(screenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Restarted by the system when killed, so the lock screen keeps coming.
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(screenOffReceiver);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
