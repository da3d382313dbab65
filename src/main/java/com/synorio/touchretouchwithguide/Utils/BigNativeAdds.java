/*
 * Fills a FrameLayout with an ad. A tappable placeholder that opens a store page goes in first. It
 * is then swapped for a Facebook native ad rendered 300 high if that loads, or for an AdMob
 * MEDIUM_RECTANGLE banner if the Facebook request reports an error. NativeBannerAdd is the entry
 * point: it adds the placeholder before starting the request, so the container has content while
 * the ad loads. ractangleAd runs only from the Facebook error callback. Each successful load
 * clears the container before adding its view, so ads replace the placeholder rather than stack
 * under it.
 */
package com.synorio.touchretouchwithguide.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.synorio.touchretouchwithguide.R;
import com.synorio.touchretouchwithguide.Subfile.Glob;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class BigNativeAdds {

    /**
     * Builds the fallback banner from the AM_RECTANGLE unit, with a request tagged with the test
     * device ID. The view is attached only in onAdLoaded, so if this also fails the container
     * keeps the placeholder. Setup exceptions are caught and dropped.
     */
    private static void ractangleAd(final Activity context,final FrameLayout frameLayout) {
        try {
            final AdView nativeBannerAdView = new AdView(context);
            nativeBannerAdView.setAdSize(AdSize.MEDIUM_RECTANGLE);
            nativeBannerAdView.setAdUnitId(CommonUtilities.AM_RECTANGLE);
            AdRequest request = new AdRequest.Builder()
                    .addTestDevice(CommonUtilities.TestDeviceID).build();
            nativeBannerAdView.loadAd(request);
            nativeBannerAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    try {
                        // Clearing first removes the placeholder, leaving only the loaded banner.
                        frameLayout.removeAllViews();
                        frameLayout.addView(nativeBannerAdView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);

                }
            });
        } catch (Exception e) {

        }

    }

    /**
     * Inflates custom_large_native with no parent and appends it to the container. A touch on its
     * llMain root opens a Play Store details page through Glob.openStore. Nothing is removed
     * first, so calling this twice on one container adds two placeholders.
     */
    public static void CustomNativeAdd(final Activity context, final FrameLayout frameLayout) {
        View view = LayoutInflater.from(context).inflate(R.layout.custom_large_native, null, false);
        frameLayout.addView(view);
        LinearLayout llMain = view.findViewById(R.id.llMain);
        llMain.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Reacting only to ACTION_DOWN opens the store once per touch, not again on the
                // move and up events of the same gesture.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.synorio.findmylostphone"));
                    Glob.openStore(context, intent);
                }
                // Returning true consumes every event of the gesture on llMain.
                return true;
            }
        });

    }

    public static void NativeBannerAdd(final Context context, final FrameLayout BannerContainer) {
        // The Context is cast to Activity here, outside the try block, so a non-Activity Context
        // throws before any ad request is made.
        CustomNativeAdd((Activity)context, BannerContainer);
        try {

            final NativeAd largeNativeAd = new NativeAd(context, CommonUtilities.BG_Native_KEY);

            NativeAdListener nativeAdListener = new NativeAdListener() {

                @Override
                public void onMediaDownloaded(Ad ad) {
                    // Native ad finished downloading all assets
                }

                // The error path hands the same container to ractangleAd, so the placeholder stays
                // until the AdMob banner loads.
                @Override
                public void onError(Ad ad, AdError adError) {
                    // Fall back to an AdMob rectangle banner
                    BigNativeAdds.ractangleAd((Activity) context, BannerContainer);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Replace the placeholder with the rendered native ad
                    View largeNativeAdView = NativeAdView.render(context, largeNativeAd,
                            NativeAdView.Type.HEIGHT_300);
                    Log.e("Native Ad", "Loaded");
                    // Removing all views drops the placeholder added in CustomNativeAdd.
                    BannerContainer.removeAllViews();
                    BannerContainer.addView(largeNativeAdView);

                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Native ad clicked
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Native ad impression
                }

            };

            // The listener is set before loadAd, so it is in place for every load callback.
            largeNativeAd.setAdListener(nativeAdListener);
            largeNativeAd.loadAd();

        } catch (Exception e) {

        }
    }
}
