// Stand-in for the Google Mobile Ads banner view (not served here): stays empty; every load answers "no fill".
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    private final NoFillLoader noFill = new NoFillLoader();

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        // Nothing is ever shown, so the size is not used.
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
}
