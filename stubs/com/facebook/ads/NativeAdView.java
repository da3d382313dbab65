// Stand-in for the Facebook Audience Network native-ad renderer (not served here): gives an empty view.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeAdView {

    public enum Type { HEIGHT_300 }

    /** Not reached in practice, since no native ad ever loads. */
    public static View render(Context context, NativeAd nativeAd, Type type) {
        return new View(context);
    }
}
