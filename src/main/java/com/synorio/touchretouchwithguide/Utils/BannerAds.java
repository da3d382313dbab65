/*
 * Requests one banner per call into a fresh AdView and puts it into the given container only once
 * it has loaded.
 */
package com.synorio.touchretouchwithguide.Utils;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * An AdMob banner at the bottom of a screen. The container stays empty until the banner loads.
 */
public class BannerAds {

    public static void BannerAdds(Activity activity, final RelativeLayout adViewContainer) {
        final AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(CommonUtilities.AM_BANNER);
        // The listener is attached before loadAd; on load, removeAllViews clears the container so
        // it holds just this banner.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adViewContainer.removeAllViews();
                adViewContainer.addView(adView);
            }
        });
        // The request marks the test device id from CommonUtilities.
        adView.loadAd(new AdRequest.Builder().addTestDevice(CommonUtilities.TestDeviceID).build());
    }
}
