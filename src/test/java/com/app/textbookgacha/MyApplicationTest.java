/*
 * Checks that the application's onCreate starts IgawPlusLockService once PlusLockStore holds the
 * activation flag and this app's package name. The first assertion shows that nothing was started
 * before the values existed. The values are then written and onCreate is called by hand.
 */
package com.app.textbookgacha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.igaworks.adpopcorn.pluslock.IgawPlusLockService;
import com.igaworks.adpopcorn.pluslock.storage.PlusLockStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void theAppStartsTheLockScreenServiceOnceTheModuleIsActivated() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // Robolectric has already run onCreate once with nothing stored, so no service may have
        // been started yet.
        assertNull(shadowOf(app).getNextStartedService());

        PlusLockStore.saveBooleanData(app, "activate_lockcreen", true);
        PlusLockStore.saveStringData(app, "activate_package_name", app.getPackageName());
        // A second onCreate reads the flag and package name just saved, so this time it starts the
        // service.
        app.onCreate();
        assertEquals(IgawPlusLockService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
