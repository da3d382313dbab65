// Stand-in for the Facebook Audience Network native ad (not served here): serves no ad; every load answers "no fill".
package com.facebook.ads;

import android.content.Context;

public class NativeAd extends NoFillAd {

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }
}
