// Stand-in for an analytics SDK's entry point: application start and session start/end; reporting records nothing.
package com.igaworks;

import android.content.Context;

public class IgawCommon {
    public static void startApplication(Context context) {
    }

    public static void startSession(Context context) {
    }

    public static void endSession() {
    }
}
