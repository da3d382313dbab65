/*
 * Loads a full-screen interstitial through a chain of three networks: Facebook first, AdMob when
 * Facebook reports an error, and StartApp when AdMob fails to load. When a shown ad is dismissed,
 * it can start a configured activity. A caller constructs it, optionally with a layout that
 * becomes visible once any network has an ad ready. It sets the target with setDestination,
 * setParams and setFinishFlag, then calls loadIntertitialAd. The Context, the three ad objects and
 * the two ready flags are static, so every instance shares them and each construction or load
 * replaces the earlier ones. callHome reads the instance fields only when an ad closes.
 */
package com.synorio.touchretouchwithguide.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class IntertitialAds {
    /**
     * Static: the most recent constructor call sets the Context for every instance. It is used by
     * all three loaders and by callHome.
     */
    static Context context;
    public static com.facebook.ads.InterstitialAd interstitialAd;
    public static InterstitialAd interstitial;
    public static StartAppAd startAppAd;
    /**
     * Set true once the Facebook or AdMob interstitial has an ad ready. fbIntertitialFlag is
     * cleared again when the chain falls back to AdMob. Being static, they can be read without an
     * instance.
     */
    public static boolean fbIntertitialFlag = false,amIntertitialFlag = false;
    public String key, valueOne, keyOne;
    LinearLayout layout;
    public boolean finishFlag = false;
    Class destination;
    /**
     * An int extra for the destination. It is added only when it is zero or more, so a negative
     * value such as -1 leaves it out.
     */
    public int value;

    public IntertitialAds(Context context) {
        IntertitialAds.context = context;
    }

    /**
     * llExitAd is made VISIBLE by whichever network first reports a ready ad. It may be null; each
     * use is guarded.
     */
    public IntertitialAds(Context context, LinearLayout llExitAd) {
        IntertitialAds.context = context;
        this.layout=llExitAd;
    }

    public void setParams(String key, int value, String keyOne, String valueOne
    ) {
        this.key = key;
        this.value = value;
        this.keyOne = keyOne;
        this.valueOne = valueOne;
    }

    public void setFinishFlag(boolean finishFlag) {
        this.finishFlag = finishFlag;
    }

    public void setDestination(Class destination) {
        this.destination = destination;
    }


    /**
     * Creates a new Facebook interstitial with BG_Intertitial_KEY, replacing the static instance.
     * This only loads it; nothing in this class shows it.
     */
    public void loadIntertitialAd() {
        interstitialAd =
                new com.facebook.ads.InterstitialAd(context, CommonUtilities.BG_Intertitial_KEY);
        // Set listeners for the Interstitial Ad
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
            }

            // Closing the Facebook ad leads on to the destination through callHome.
            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback

                callHome();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Fall back to AdMob
                Log.e("FB", "Add Error");
                Log.e("FB", adError.getErrorMessage() + "");
                displayAdMobInAd();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Marks the Facebook ad as ready and reveals the exit layout if there is one.
                fbIntertitialFlag = true;
                if (layout != null)
                    layout.setVisibility(View.VISIBLE);
                Log.e("FB", "Add Loaded");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                //  Add Impression logged  callback
            }
        };

        interstitialAd.setAdListener(interstitialAdListener);
        interstitialAd.loadAd();
    }

    /**
     * Loads an AdMob interstitial from the AM_INTERTITIAL unit with a test-device request. Closing
     * it calls callHome; a load failure moves on to StartApp.
     */
    public void displayAdMobInAd() {
        try {
            // Clearing this flag marks that the Facebook ad is no longer the one to show.
            fbIntertitialFlag = false;
            interstitial = new InterstitialAd(context);
            interstitial.setAdUnitId(CommonUtilities.AM_INTERTITIAL);
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        AdRequest request = new AdRequest.Builder()
                .addTestDevice(CommonUtilities.TestDeviceID).build();
        interstitial.loadAd(request);
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // As with Facebook, closing the ad moves on to the destination.
                callHome();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                // Fall back to StartApp
               StartAppLoadAds();
                Log.e("AM", "Add Error");
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Code to be executed when an ad finishes loading.
                Log.e("AM", "Add Loaded");
                // amIntertitialFlag is never cleared in this class, so it stays true after the
                // first AdMob load.
                amIntertitialFlag = true;

                if (layout != null)
                    layout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                // Code to be executed when the ad is displayed.
            }
        });

    }

    /**
     * Does nothing unless a destination was set. Example: key "pos", value 3, keyOne "name",
     * valueOne "x" puts both extras; with value -1 only "name" is added. Finishing casts the
     * Context to Activity.
     */
    private void callHome() {
        if (destination != null) {
            Intent intent = new Intent(context, destination);
            if (key != null && value >= 0)
                intent.putExtra(key, value);
            if (keyOne != null && valueOne != null)
                intent.putExtra(keyOne, valueOne);
            context.startActivity(intent);
            // Finishing after startActivity takes the current screen off the back stack, so Back
            // from the destination does not return to it.
            if (finishFlag) {
                ((Activity) context).finish();
            }
        }
    }

    /**
     * Last link in the chain. It assigns startAppAd and shows the layout when an ad arrives. It
     * sets no ready flag, and a failure is only logged, so nothing further is tried.
     */
    public void StartAppLoadAds(){
        startAppAd = new StartAppAd(context);
        startAppAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                if(layout!=null)
                    layout.setVisibility(View.VISIBLE);
                Log.e("Start","onReceiveAd");
            }

            @Override
            public void onFailedToReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Start","onFailedToReceiveAd");
            }
        });
    }

    /**
     * Shows the ad loaded by StartAppLoadAds; startAppAd is assigned only there, so that must run
     * first. When the ad is hidden, the user is sent on through callHome.
     */
    public void StartAppShowAds(){
        startAppAd.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Start","adHidden");
                callHome();
            }

            @Override
            public void adDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Start","adDisplayed");
            }

            @Override
            public void adClicked(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Start","adClicked");
            }

            @Override
            public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Start","adNotDisplayed");
            }
        });
    }

}
