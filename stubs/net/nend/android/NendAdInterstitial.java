// Stand-in for an ad network's interstitial: not rebuilt; loading does nothing, and a shown ad closes at once (its click listener hears CLOSE).
package net.nend.android;

import android.app.Activity;
import android.content.Context;

public class NendAdInterstitial {
    public interface OnClickListener {
        void onClick(NendAdInterstitialClickType type);
    }

    public interface OnCompletionListener {
        void onCompletion(NendAdInterstitialStatusCode statusCode);
    }

    public enum NendAdInterstitialClickType {
        CLOSE,
        DOWNLOAD
    }

    public enum NendAdInterstitialStatusCode {
    }

    public enum NendAdInterstitialShowResult {
        AD_SHOW_SUCCESS
    }

    public static void loadAd(Context context, String apiKey, int spotId) {
    }

    public static void setListener(OnCompletionListener listener) {
    }

    public static NendAdInterstitialShowResult showAd(Activity activity, int spotId, OnClickListener listener) {
        listener.onClick(NendAdInterstitialClickType.CLOSE);
        return NendAdInterstitialShowResult.AD_SHOW_SUCCESS;
    }
}
