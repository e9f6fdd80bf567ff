/*
 * Starts IgawPlusLockService and sends screen-off broadcasts, checking that the lock screen opens
 * only once activation is stored. With no activation saved the broadcast starts nothing. After the
 * activation flag and this app's package name are saved, the same broadcast starts
 * PlusLockActivity.
 */
package com.igaworks.adpopcorn.pluslock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.igaworks.adpopcorn.pluslock.activity.PlusLockActivity;
import com.igaworks.adpopcorn.pluslock.storage.PlusLockStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IgawPlusLockServiceTest {

	@Test
	public void theScreenGoingOffShowsTheLockScreenWhileActivated() {
		Application app = RuntimeEnvironment.getApplication();
		Robolectric.buildService(IgawPlusLockService.class).create().startCommand(0, 1);
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		// Broadcasts are delivered on the main looper, so it must be idled before reading what was
		// started.
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(app).getNextStartedActivity());

		PlusLockStore.saveBooleanData(app, "activate_lockcreen", true);
		PlusLockStore.saveStringData(app, "activate_package_name", app.getPackageName());
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(PlusLockActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}
}
