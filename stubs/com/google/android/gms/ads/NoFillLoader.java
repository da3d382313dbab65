// Part of the Google Mobile Ads stand-in (not served here): the "no fill" answer that AdView and InterstitialAd share.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

final class NoFillLoader {

    AdListener listener;

    /** Answers "no fill" on the main thread after this call returns, to whichever listener is set by then. */
    void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                }
            }
        });
    }
}
