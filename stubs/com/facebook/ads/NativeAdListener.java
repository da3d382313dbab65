// Stand-in for the Facebook Audience Network native-ad listener (not served here): only onError is ever called.
package com.facebook.ads;

public interface NativeAdListener extends AdListener {

    void onMediaDownloaded(Ad ad);
}
