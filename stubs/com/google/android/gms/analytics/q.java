// Stand-in for the analytics SDK's tracker (obfuscated name): a(String) sets the screen name, a(Map) sends a hit; reporting records nothing.
package com.google.android.gms.analytics;

import java.util.Map;

public class q {
    public void a(String screenName) {
    }

    public void a(Map<String, String> hit) {
    }
}
