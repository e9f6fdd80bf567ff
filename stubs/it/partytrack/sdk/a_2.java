// Stand-in for the install-tracking SDK (obfuscated name): a(boolean) debug switch, a(Context, app id, key) start; reporting records nothing.
package it.partytrack.sdk;

import android.content.Context;

public class a_2 {
    public static void a(boolean debug) {
    }

    public static void a(Context context, int appId, String appKey) {
    }
}
