// Stand-in for the Facebook SDK entry point (not served here): initialising does nothing.
package com.facebook;

import android.content.Context;

public class FacebookSdk {

    public static void sdkInitialize(Context context) {
        // Nothing to set up: no Facebook service is used.
    }
}
