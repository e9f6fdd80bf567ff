// Stand-in for an ad network's display helper (obfuscated name): a(Resources, dp) converts dp to pixels.
package com.b.a.a.d;

import android.content.res.Resources;

public class h {
    public static int a(Resources resources, int dp) {
        return (int) (dp * resources.getDisplayMetrics().density + 0.5f);
    }
}
