// Stand-in for the Google Mobile Ads interstitial (not served here): serves no ad; every load answers "no fill".
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private final NoFillLoader noFill = new NoFillLoader();

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        // Nothing is ever fetched, so the unit id is not used.
    }

    public void setAdListener(AdListener listener) {
        noFill.listener = listener;
    }

    public void loadAd(AdRequest request) {
        noFill.loadAd();
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
        // Nothing ever loads, so there is nothing to show.
    }
}
