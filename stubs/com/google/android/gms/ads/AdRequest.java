// Stand-in for the Google Mobile Ads request (not served here): carries nothing, since no ad is fetched.
package com.google.android.gms.ads;

public class AdRequest {

    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static class Builder {

        public Builder addTestDevice(String deviceId) {
            // No ad is fetched, so there is nothing to mark as a test request.
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
