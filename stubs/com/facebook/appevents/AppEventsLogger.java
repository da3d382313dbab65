// Stand-in for the Facebook app-events logger (not served here): logs nothing.
package com.facebook.appevents;

import android.content.Context;

public class AppEventsLogger {

    public static void activateApp(Context context) {
        // No events are recorded or sent.
    }
}
