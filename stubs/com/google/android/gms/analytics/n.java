// Stand-in for the analytics SDK's screen-view hit builder (obfuscated name): a() builds the hit's parameter map (none set).
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class n {
    public Map<String, String> a() {
        return new HashMap<String, String>();
    }
}
