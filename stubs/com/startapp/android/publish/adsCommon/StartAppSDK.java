// Stand-in for the StartApp SDK entry point (not served here): initialising does nothing.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {

    public static void init(Context context, String appId, boolean returnAds) {
        // Nothing to set up: no StartApp service is used.
    }
}
