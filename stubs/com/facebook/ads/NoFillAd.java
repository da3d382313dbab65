// Stand-in base for the Facebook Audience Network ads (not served here): every load answers "no fill".
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

abstract class NoFillAd implements Ad {

    AdListener listener;

    /** Answers "no fill" on the main thread after this call returns, to whichever listener is set by then. */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(NoFillAd.this, AdError.NO_FILL);
                }
            }
        });
    }
}
