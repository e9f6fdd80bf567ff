/*
 * Builds ad views from the a_2 banner class and a reward video from AdstirVideoReward, and returns
 * each one to the caller. The two banner factories share one setup sequence. They differ only in
 * the location id resource, the frame size constant and the listener class. Each listener gets a
 * reference back to its banner so the ad callbacks can fill it. Test mode follows the
 * enable_debug_mode boolean resource.
 */
package com.app.textbookgacha.helpers;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;

import com.jalreza.videoreward.AdstirVideoReward;
import com.jalreza.videoreward.AdstirVideoRewardListener;
import com.app.textbookgacha.R;
import com.b.a.a.a_2;
import com.b.a.a.p;

public class AdManager {
    public static a_2 createSmartphoneBanner(Activity activity, Integer gravity) {
        a_2 bannerAd = new a_2(activity);

        bannerAd.setLocationId(activity.getString(R.string.adstir_banner_frame_id));
        bannerAd.setAdFrameSize(p.SP);
        // Test mode is switched on only when the resource is true; otherwise the banner's own
        // default setting is left in place.
        if (AdManager.isTestMode(activity)) {
            bannerAd.setEnableTestMode(true);
        }
        bannerAd.setPreLoad(true);
        bannerAd.b();
        bannerAd.f();
        bannerAd.e();

        bannerAd.setReloadWithVisibilityChanged(false);
        bannerAd.setFillerRetry(false);

        for (int i = 0; i < bannerAd.getChildCount(); i++) {
            if (bannerAd.getChildAt(i) instanceof WebView) {
                WebView wv = (WebView)bannerAd.getChildAt(i);
            }
        }

        // setBannerAd returns the listener itself, so the banner and its listener refer to each
        // other before the banner is returned.
        bannerAd.setAdListener(new NativeAdListener(activity).setBannerAd(bannerAd));

        return bannerAd;
    }

    public static a_2 createRectangleBanner(Activity activity, Integer gravity) {
        a_2 bannerAd = new a_2(activity);
        bannerAd.setLocationId(activity.getString(R.string.adstir_rect_frame_id));
        bannerAd.setAdFrameSize(p.RECT);
        if (AdManager.isTestMode(activity)) {
            bannerAd.setEnableTestMode(true);
        }
        bannerAd.setPreLoad(true);
        bannerAd.b();
        bannerAd.f();
        bannerAd.e();

        bannerAd.setReloadWithVisibilityChanged(false);
        bannerAd.setFillerRetry(false);

        for (int i = 0; i < bannerAd.getChildCount(); i++) {
            if (bannerAd.getChildAt(i) instanceof WebView) {
                WebView wv = (WebView)bannerAd.getChildAt(i);
            }
        }

        // The setup matches the smartphone banner, but this listener logs its no-argument callback
        // and leaves the ad container's background unset.
        bannerAd.setAdListener(new LoggingNativeAdListener(activity).setBannerAd(bannerAd));

        return bannerAd;
    }


    public static AdstirVideoReward loadRewardVideo(Activity activity, AdstirVideoRewardListener listener, int interval) {
        String mediaName = activity.getString(R.string.app_name);
        String uid = activity.getString(R.string.adstir_reward_media_id);;

        AdstirVideoReward.setMediaUserID(mediaName);
        AdstirVideoReward.init(activity, uid, new int[]{1, 2});
        AdstirVideoReward video = new AdstirVideoReward(activity, uid, interval);
        video.setAdstirVideoRewardListener(null);
        video.setAdstirVideoRewardListener(listener);
        // Loading starts before the return, so the caller gets an instance that is already loading
        // with its listener attached.
        video.load();

        return video;
    }

    protected static boolean isTestMode(Context context) {
        return context.getResources().getBoolean(R.bool.enable_debug_mode);
    }
}
