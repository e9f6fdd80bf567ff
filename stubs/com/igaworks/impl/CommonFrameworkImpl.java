// Stand-in for the analytics SDK's framework object: application start and custom events; reporting records nothing.
package com.igaworks.impl;

import android.content.Context;

public class CommonFrameworkImpl {
    public void startApplication(Context context) {
    }

    public void custom(String group, String eventName, String value) {
    }
}
