// Stand-in for the Facebook Audience Network native-banner renderer (not served here): gives an empty view.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeBannerAdView {

    public enum Type { HEIGHT_120 }

    /** Not reached in practice, since no native banner ad ever loads. */
    public static View render(Context context, NativeBannerAd nativeBannerAd, Type type) {
        return new View(context);
    }
}
