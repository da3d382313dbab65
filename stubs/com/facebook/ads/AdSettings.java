// Stand-in for the Facebook Audience Network settings (not served here): test devices are ignored.
package com.facebook.ads;

public class AdSettings {

    public static void addTestDevice(String deviceIdHash) {
        // No ad is served, so there is nothing to mark as a test request.
    }
}
