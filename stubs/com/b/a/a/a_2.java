// Stand-in for an ad network's banner view (obfuscated name): not rebuilt, an empty view that loads no ad; the setters and b() resume, d() pause, e(), f() do nothing; a(View) shows the given ad view.
package com.b.a.a;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class a_2 extends FrameLayout {
    public a_2(Context context) {
        super(context);
    }

    public void setLocationId(String locationId) {
    }

    public void setAdFrameSize(p size) {
    }

    public void setEnableTestMode(boolean testMode) {
    }

    public void setPreLoad(boolean preLoad) {
    }

    public void setReloadWithVisibilityChanged(boolean reload) {
    }

    public void setFillerRetry(boolean retry) {
    }

    public void setAdListener(ab listener) {
    }

    public void a(View adView) {
        removeAllViews();
        addView(adView);
    }

    public void b() {
    }

    public void d() {
    }

    public void e() {
    }

    public void f() {
    }
}
