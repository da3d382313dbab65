// Stand-in for the Facebook Audience Network native banner ad (not served here): serves no ad; every load answers "no fill".
package com.facebook.ads;

import android.content.Context;

public class NativeBannerAd extends NoFillAd {

    public NativeBannerAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }
}
