/*
 * Shows the splash layout for two seconds, then moves on to SkipActivity, first showing an
 * interstitial when one is ready. onCreate sets up the SDK and the connection check and schedules
 * the delayed step. onResume runs before that delay ends and creates the interstitial helper,
 * starting its load, only while online. The delayed step then reads that helper and the static
 * state on IntertitialAds to choose between the ad and a direct start.
 */
package com.synorio.touchretouchwithguide.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.facebook.FacebookSdk;
import com.facebook.ads.AdSettings;
import com.facebook.appevents.AppEventsLogger;
import com.synorio.touchretouchwithguide.R;
import com.synorio.touchretouchwithguide.Utils.AppPrefs;
import com.synorio.touchretouchwithguide.Utils.CommonUtilities;
import com.synorio.touchretouchwithguide.Utils.IntertitialAds;
import com.synorio.touchretouchwithguide.extra.ConnectionDetector;

public class SplashActivity1 extends Activity {
    AppPrefs appPrefs;
    /**
     * Null unless onResume saw a connection; the delayed step treats null as no ad and goes
     * straight to SkipActivity.
     */
    IntertitialAds intertitialAds;
    ConnectionDetector connectionDetector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        AdSettings.addTestDevice(CommonUtilities.TestDeviceFB);
        connectionDetector=new ConnectionDetector(SplashActivity1.this);
        // Scheduled from onCreate, so it fires once per creation even if onResume runs again
        // within the two seconds.
        callHome();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each online resume replaces the helper with a new one whose ad starts loading; the
        // two-second delay gives that load time before callHome checks whether it is ready.
        if (connectionDetector.isConnectingToInternet()) {
            intertitialAds = new IntertitialAds(SplashActivity1.this);
            intertitialAds.loadIntertitialAd();
        }
    }

    public void callHome(){
        // The Handler is created on the main thread, so the runnable runs there after 2000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (intertitialAds!=null){
                    // Only the active ad network is tried; if its ad isn't ready, go straight on
                    if (IntertitialAds.fbIntertitialFlag) {
                        if (IntertitialAds.interstitialAd.isAdLoaded()) {
                            // The destination and finish flag are set on the helper before show;
                            // no startActivity is called on these ad branches.
                            intertitialAds.setDestination(SkipActivity.class);
                            intertitialAds.setFinishFlag(true);
                            IntertitialAds.interstitialAd.show();
                        } else {
                            startActivity(new Intent(SplashActivity1.this, SkipActivity.class));
                            finish();
                        }
                    } else if (IntertitialAds.amIntertitialFlag) {
                        if (IntertitialAds.interstitial.isLoaded()) {
                            intertitialAds.setDestination(SkipActivity.class);
                            intertitialAds.setFinishFlag(true);
                            IntertitialAds.interstitial.show();
                        } else {
                            startActivity(new Intent(SplashActivity1.this, SkipActivity.class));
                            finish();
                        }
                    } else if ((IntertitialAds.startAppAd != null) && (IntertitialAds.startAppAd.isReady())) {
                        intertitialAds.setDestination(SkipActivity.class);
                        intertitialAds.setFinishFlag(true);
                        intertitialAds.StartAppShowAds();
                    } else {
                        startActivity(new Intent(SplashActivity1.this, SkipActivity.class));
                        finish();
                    }
                }else {
                    startActivity(new Intent(SplashActivity1.this,SkipActivity.class));
                    finish();
                }
            }
        },2000);
    }
}
