// Stand-in for an ad network's SDK entry point (obfuscated name): not rebuilt; spots register and start without effect, show nothing, and an ad shown with a listener closes at once.
package jp.co.imobile.sdkads.android;

import android.app.Activity;
import android.view.ViewGroup;

public class f {
    // Registers a full-screen spot.
    public static void a(Activity activity, String publisherId, String mediaId, String spotId) {
    }

    // Registers an inline spot.
    public static void b(Activity activity, String publisherId, String mediaId, String spotId) {
    }

    // Starts loading a spot.
    public static void a(String spotId) {
    }

    // Shows a full-screen spot.
    public static void b(Activity activity, String spotId) {
    }

    // Shows a full-screen spot; it closes at once.
    public static void a(Activity activity, String spotId, ImobileSdkAdListener listener) {
        listener.onAdCloseCompleted();
    }

    // Shows an inline spot in the container.
    public static void a(Activity activity, String spotId, ViewGroup container, d options) {
    }

    // Releases the activity's spots.
    public static void b() {
    }
}
