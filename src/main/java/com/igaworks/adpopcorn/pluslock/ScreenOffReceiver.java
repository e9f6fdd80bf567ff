package com.igaworks.adpopcorn.pluslock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.igaworks.adpopcorn.pluslock.activity.PlusLockActivity;
import com.igaworks.adpopcorn.pluslock.storage.PlusLockStore;

/**
 * IgawPlusLockService's screen-off receiver: starts the lock screen while it is activated for this
 * app.
 */
class ScreenOffReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (PlusLockStore.isActivatedForThisApp(context)) {
			Intent lockScreen = new Intent(context, PlusLockActivity.class);
			lockScreen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(lockScreen);
		}
	}
}
