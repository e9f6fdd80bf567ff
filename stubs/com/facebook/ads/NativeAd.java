// Stand-in for the Facebook Audience Network native ad: not rebuilt; no ad is ever loaded, so it has no content.
package com.facebook.ads;

import android.view.View;
import android.widget.ImageView;

public class NativeAd {
    public static class Image {
    }

    public static void downloadAndDisplayImage(Image image, ImageView view) {
    }

    public Image getAdIcon() {
        return null;
    }

    public String getAdTitle() {
        return null;
    }

    public String getAdBody() {
        return null;
    }

    public String getAdSocialContext() {
        return null;
    }

    public String getAdCallToAction() {
        return null;
    }

    public void registerViewForInteraction(View view) {
    }
}
