// Stand-in for the Facebook Audience Network interstitial (not served here): serves no ad; every load answers "no fill".
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends NoFillAd {

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public boolean isAdLoaded() {
        return false;
    }

    public void show() {
        // Nothing ever loads, so there is nothing to show.
    }
}
