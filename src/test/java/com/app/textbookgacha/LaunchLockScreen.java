package com.app.textbookgacha;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.igaworks.adpopcorn.pluslock.IgawPlusLockService;
import com.igaworks.adpopcorn.pluslock.activity.PlusLockActivity;
import com.igaworks.adpopcorn.pluslock.model.ResultModel;
import com.igaworks.adpopcorn.pluslock.net.IPlusLockResultCallback;
import com.igaworks.adpopcorn.pluslock.server.PlusLockServer;
import com.igaworks.adpopcorn.pluslock.storage.PlusLockStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;

/**
 * README's lock screen start command: starts the lock screen's server stand-in, turns the lock screen on as a caller
 * does (PlusLockStore.requestActivation, then startLockScreenService), lets the screen go off and draws the lock
 * screen that comes, with its campaigns, into target/screen-lock.png. Not part of the test run (no Test in its name).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class LaunchLockScreen {
    @Test
    public void launch() throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        PlusLockServer server = PlusLockServer.start(0);
        final boolean[] activated = new boolean[1];
        PlusLockStore.requestActivation(app, true, new IPlusLockResultCallback() {
            public void onResult(ResultModel result) {
                activated[0] = result != null && result.isResult();
            }
        });
        for (int i = 0; i < 500 && !activated[0]; i++) {
            idle(20);
        }
        PlusLockStore.startLockScreenService(app);
        Robolectric.buildService(IgawPlusLockService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle(20);
        Robolectric.buildActivity(PlusLockActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        // The campaigns and their images come from the server; its first reply builds the lock screen again.
        for (int i = 0; i < 200 && PlusLockActivity.plusLockActivity.getContents(1) == null; i++) {
            idle(20);
        }
        idle(2000);
        LaunchApp.show(PlusLockActivity.plusLockActivity, new File("target/screen-lock.png"));
        server.stop();
    }

    private static void idle(int ms) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        Thread.sleep(ms);
    }
}
