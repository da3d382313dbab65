// Stand-in for the Facebook Audience Network interstitial listener (not served here): only onError is ever called.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {

    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
