/*
 * Fills a banner with the native ad layout when the ad callback delivers a NativeAd, and logs the
 * no-argument callback under the AdsManagement tag. setBannerAd must run before any callbacks
 * arrive, because the callbacks that touch the banner do nothing while bannerAd is null. AdManager
 * sets it when it attaches this listener to its rectangle banner. The ad callback inflates
 * ad_native into a new LinearLayout, fills its views from the ad and hands the container to the
 * banner.
 */
package com.app.textbookgacha.helpers;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.textbookgacha.R;
import com.b.a.a.a_2;
import com.b.a.a.ab;
import com.b.a.a.d.h;
import com.b.a.a.z;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;

final class LoggingNativeAdListener extends ab {
    final Activity activity;
    a_2 bannerAd;
    LoggingNativeAdListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        Log.d("AdsManagement", "onReceiveAd");
    }

    @Override
    public void a(Object obj) {
        // Any other object type, or a banner that has not been set, leaves this callback with no
        // effect.
        if (bannerAd != null && obj instanceof NativeAd) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            LinearLayout parentView = new LinearLayout(activity.getBaseContext());
            // With a non-null root, inflate attaches the layout to parentView and returns
            // parentView itself. So adView and parentView are the same container, and the lookups
            // below search the inflated tree.
            LinearLayout adView = (LinearLayout)inflater.inflate(R.layout.ad_native, parentView);

            // Create native UI using the ad metadata.
            NativeAd nativeAd = (NativeAd)obj;
            MediaView nativeAdMedia = (MediaView)adView.findViewById(R.id.native_ad_media);
            ImageView nativeAdIcon = (ImageView)adView.findViewById(R.id.native_ad_icon);
            TextView nativeAdTitle = (TextView)adView.findViewById(R.id.native_ad_title);
            TextView nativeAdBody = (TextView)adView.findViewById(R.id.native_ad_body);
            TextView nativeAdSocialContext = (TextView)adView.findViewById(R.id.native_ad_social_context);
            Button nativeAdCallToAction = (Button)adView.findViewById(R.id.native_ad_call_to_action);

            // The Layout 'Ad Choices' View where the icon and link will render.
            RelativeLayout adChoicesContainer = (RelativeLayout)adView.findViewById(R.id.ad_choices_container);

            // Download and display the ad icon.
            NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(), nativeAdIcon);

            String title = nativeAd.getAdTitle();
            // A title over 14 characters is cut to 14 plus "...". For example, a 20-character
            // title shows as 17 characters, while a 14-character title stays as it is.
            if (title.length() > 14) {
                title = title.substring(0, 14) + "...";
            }
            nativeAdTitle.setText(title);

            String body = nativeAd.getAdBody();
            // This test is "at least 30", so a body of exactly 30 characters also gets "..." and
            // shows as 33 characters.
            if (body.length() >= 30) {
                body = body.substring(0, 30) + "...";
            }

            nativeAdBody.setText(body);
            // A null social context becomes an empty string, so the view shows nothing.
            nativeAdSocialContext.setText(nativeAd.getAdSocialContext() != null ? nativeAd.getAdSocialContext() : "");
            nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
            nativeAdCallToAction.setVisibility(View.VISIBLE);

            // The media view gets its layout params, built with h.a from 300 and 157, before
            // setNativeAd attaches the ad.
            nativeAdMedia.setLayoutParams(new LinearLayout.LayoutParams(h.a(activity.getResources(), 300), h.a(activity.getResources(), 157)));
            nativeAdMedia.setNativeAd(nativeAd);
            // Add the AdChoices icon view.
            AdChoicesView adChoicesView = new AdChoicesView(activity, nativeAd, true);
            adChoicesContainer.addView(adChoicesView);

            // Register the call-to-action view so it responds to clicks from the user.
            nativeAd.registerViewForInteraction(adView.findViewById(R.id.adCallTo));

            bannerAd.a(parentView);
        }
    }

    @Override
    public void a(z error) {
        switch (error) {
            // EXCEED_LIMIT and NEED_CONNECTION get no action; every other error calls b on the
            // banner when one is set.
            case EXCEED_LIMIT: {
            } break;
            case NEED_CONNECTION: {
            } break;
            default: {
                if (bannerAd != null) {
                    bannerAd.b();
                }
            } break;
        }
    }

    ab setBannerAd(a_2 bannerAd) {
        this.bannerAd = bannerAd;
        return this;
    }
}
