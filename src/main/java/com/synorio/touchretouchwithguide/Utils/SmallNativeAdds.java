/*
 * Fills a FrameLayout with a small ad. A tappable placeholder from custom_small_native goes in
 * first, opening a store page on touch. It is then swapped for a Facebook native banner rendered
 * 120 high, or for an AdMob LARGE_BANNER if the Facebook request reports an error. NativeBannerAdd
 * drives the sequence: placeholder first, then the Facebook request, with ractangleAd reached only
 * from that request's error callback. Each loaded ad clears the container before adding itself, so
 * the placeholder is replaced rather than kept beneath it.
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
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.synorio.touchretouchwithguide.R;
import com.synorio.touchretouchwithguide.Subfile.Glob;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class SmallNativeAdds {

    /**
     * Despite its name, this builds a LARGE_BANNER, though it uses the AM_RECTANGLE unit. The view
     * is added only once it loads, so a second failure leaves the placeholder in place. Setup
     * exceptions are dropped.
     */
    private static void ractangleAd(final Activity context,final FrameLayout frameLayout) {
        try {
            final AdView nativeBannerAdView = new AdView(context);
            nativeBannerAdView.setAdSize(AdSize.LARGE_BANNER);
            nativeBannerAdView.setAdUnitId(CommonUtilities.AM_RECTANGLE);
            AdRequest request = new AdRequest.Builder()
                    .addTestDevice(CommonUtilities.TestDeviceID).build();
            nativeBannerAdView.loadAd(request);
            nativeBannerAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    try {
                        // Clearing first removes the placeholder so the banner is the only child.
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
     * Inflates custom_small_native without a parent and appends it. Repeat calls append more
     * copies, since nothing is cleared here. Touching llMain opens a Play Store details page
     * through Glob.openStore.
     */
    public static void CustomNativeAdd(final Activity context,final FrameLayout frameLayout) {
        View view = LayoutInflater.from(context).inflate(R.layout.custom_small_native, null, false);
        frameLayout.addView(view);
        LinearLayout llMain = view.findViewById(R.id.llMain);
        llMain.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN opens the store, so one tap triggers it once.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.synorio.findmylostphone"));
                    Glob.openStore(context, intent);
                }
                // Consuming every event keeps the rest of the gesture from reaching other
                // handlers.
                return true;
            }
        });

    }

    public static void NativeBannerAdd(final Context context, final FrameLayout BannerContainer) {
        // This cast sits outside the try block, so a Context that is not an Activity throws before
        // the ad request starts.
        CustomNativeAdd((Activity) context, BannerContainer);
        try {

            // Uses the BG_Native_Banner placement, distinct from the BG_Native_KEY used for the
            // large native ad.
            final NativeBannerAd smallNativeBannerAd = new NativeBannerAd(context, CommonUtilities.BG_Native_Banner);

            NativeAdListener nativeAdListener = new NativeAdListener() {

                @Override
                public void onMediaDownloaded(Ad ad) {
                    // Native ad finished downloading all assets
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Native ad failed to load; fall back to an AdMob banner
                    Log.e("Native Ad", adError.getErrorMessage());
                    // The same container is passed on, so the placeholder stays until the AdMob
                    // banner loads.
                    SmallNativeAdds.ractangleAd((Activity) context,BannerContainer);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Replace the placeholder with the rendered native banner ad
                    View smallAdView = NativeBannerAdView.render(context, smallNativeBannerAd,
                            NativeBannerAdView.Type.HEIGHT_120);
                    Log.e("Native Ad", "Loaded");
                    // Removing all views drops the placeholder from CustomNativeAdd.
                    BannerContainer.removeAllViews();
                    BannerContainer.addView(smallAdView);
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

            // The listener is attached before loadAd, so it is in place for every callback of this
            // load.
            smallNativeBannerAd.setAdListener(nativeAdListener);
            smallNativeBannerAd.loadAd();

        } catch (Exception e) {

        }
    }
}
