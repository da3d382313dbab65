/*
 * Shows a menu of three tutorials plus a back button, and opens the chosen tutorial activity,
 * putting an interstitial ad first when one is ready. onCreate binds the views and requests a big
 * native ad and a banner. onResume creates and loads a new IntertitialAds object each time a
 * connection is reported. Each tutorial click walks the same ordered ad check and either hands the
 * destination to IntertitialAds or starts the activity directly. This screen never finishes itself
 * when a tutorial opens, so it stays underneath.
 */
package com.synorio.touchretouchwithguide.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.FacebookSdk;
import com.facebook.ads.AdSettings;
import com.facebook.appevents.AppEventsLogger;
import com.synorio.touchretouchwithguide.R;
import com.synorio.touchretouchwithguide.Utils.BannerAds;
import com.synorio.touchretouchwithguide.Utils.BigNativeAdds;
import com.synorio.touchretouchwithguide.Utils.CommonUtilities;
import com.synorio.touchretouchwithguide.Utils.IntertitialAds;
import com.synorio.touchretouchwithguide.extra.ConnectionDetector;

public class TutorialsActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * for1, for2 and for3 open the remove-object, quick-remove and clone tutorials, in that order.
     */
    LinearLayout removeObjectTutorialLayout, cloneTutorialLayout,removeQuickTutorialLayout;
    ImageView backButton;
    /**
     * Null until onResume sees a connection; clicks then skip the ads and start the tutorial
     * directly.
     */
    IntertitialAds intertitialAds;
    ConnectionDetector connectionDetector;
    /**
     * Set to the current instance in onCreate and not cleared anywhere in this class.
     */
    public static AppCompatActivity activity = null;

    /**
     * Looks up the three tutorial rows and the back button and registers this activity as their
     * click listener.
     */
    private void bindview() {
        removeObjectTutorialLayout = findViewById(R.id.for1);
        removeObjectTutorialLayout.setOnClickListener(this);

        removeQuickTutorialLayout = findViewById(R.id.for2);
        removeQuickTutorialLayout.setOnClickListener(this);

        cloneTutorialLayout = findViewById(R.id.for3);
        cloneTutorialLayout.setOnClickListener(this);

        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(this);
    }
    @Override
    public void onClick(View view) {

        // The view id picks both the tutorial class and the ad path; any id not listed is ignored.
        switch (view.getId()) {
            case R.id.for1:
                if (intertitialAds != null) {
                    // The checks run in priority order: fbIntertitialFlag, then amIntertitialFlag,
                    // then a ready startAppAd. A set flag with an unloaded ad still means a direct
                    // start, not a try of the next source.
                    if (IntertitialAds.fbIntertitialFlag) {
                        if (IntertitialAds.interstitialAd.isAdLoaded()) {
                            // Only the destination is recorded, with no finish flag, and none of
                            // the direct branches call finish, so this menu stays on the back
                            // stack below the tutorial.
                            intertitialAds.setDestination(RemoveObjectTutorialsActivity.class);
                            IntertitialAds.interstitialAd.show();
                        } else {
                            startActivity(new Intent(TutorialsActivity.this, RemoveObjectTutorialsActivity.class));
                        }
                    } else if (IntertitialAds.amIntertitialFlag) {
                        if (IntertitialAds.interstitial.isLoaded()) {
                            intertitialAds.setDestination(RemoveObjectTutorialsActivity.class);
                            IntertitialAds.interstitial.show();
                        } else {
                            startActivity(new Intent(TutorialsActivity.this, RemoveObjectTutorialsActivity.class));
                        }
                    } else if (IntertitialAds.startAppAd != null && IntertitialAds.startAppAd.isReady()) {
                        intertitialAds.setDestination(RemoveObjectTutorialsActivity.class);
                        intertitialAds.StartAppShowAds();
                    } else {
                        startActivity(new Intent(TutorialsActivity.this, RemoveObjectTutorialsActivity.class));
                    }
                } else {
                    startActivity(new Intent(TutorialsActivity.this, RemoveObjectTutorialsActivity.class));
                }
                break;
            // Same decision chain as for1, targeting RemoveQuickTutorialsActivity.
            case R.id.for2:
                if (intertitialAds != null) {
                    if (IntertitialAds.fbIntertitialFlag) {
                        if (IntertitialAds.interstitialAd.isAdLoaded()) {
                            intertitialAds.setDestination(RemoveQuickTutorialsActivity.class);
                            IntertitialAds.interstitialAd.show();
                        } else {
                            startActivity(new Intent(TutorialsActivity.this, RemoveQuickTutorialsActivity.class));
                        }
                    } else if (IntertitialAds.amIntertitialFlag) {
                        if (IntertitialAds.interstitial.isLoaded()) {
                            intertitialAds.setDestination(RemoveQuickTutorialsActivity.class);
                            IntertitialAds.interstitial.show();
                        } else {
                            startActivity(new Intent(TutorialsActivity.this, RemoveQuickTutorialsActivity.class));
                        }
                    } else if (IntertitialAds.startAppAd != null && IntertitialAds.startAppAd.isReady()) {
                        intertitialAds.setDestination(RemoveQuickTutorialsActivity.class);
                        intertitialAds.StartAppShowAds();
                    } else {
                        startActivity(new Intent(TutorialsActivity.this, RemoveQuickTutorialsActivity.class));
                    }
                } else {
                    startActivity(new Intent(TutorialsActivity.this, RemoveQuickTutorialsActivity.class));
                }
                break;
            // Same decision chain as for1, targeting ClonetTutorialsActivity.
            case R.id.for3:
                if (intertitialAds != null) {
                    if (IntertitialAds.fbIntertitialFlag) {
                        if (IntertitialAds.interstitialAd.isAdLoaded()) {
                            intertitialAds.setDestination(ClonetTutorialsActivity.class);
                            IntertitialAds.interstitialAd.show();
                        } else {
                            startActivity(new Intent(TutorialsActivity.this, ClonetTutorialsActivity.class));
                        }
                    } else if (IntertitialAds.amIntertitialFlag) {
                        if (IntertitialAds.interstitial.isLoaded()) {
                            intertitialAds.setDestination(ClonetTutorialsActivity.class);
                            IntertitialAds.interstitial.show();
                        } else {
                            startActivity(new Intent(TutorialsActivity.this, ClonetTutorialsActivity.class));
                        }
                    } else if (IntertitialAds.startAppAd != null && IntertitialAds.startAppAd.isReady()) {
                        intertitialAds.setDestination(ClonetTutorialsActivity.class);
                        intertitialAds.StartAppShowAds();
                    } else {
                        startActivity(new Intent(TutorialsActivity.this, ClonetTutorialsActivity.class));
                    }
                } else {
                    startActivity(new Intent(TutorialsActivity.this, ClonetTutorialsActivity.class));
                }
                break;

            // The back button only finishes this activity; it shows no ad.
            case R.id.back:
                finish();
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorials);
        // The views are bound before the ad calls so that click handling is in place as soon as
        // the layout is up.
        bindview();
        activity = this;
        connectionDetector=new ConnectionDetector(this);
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        AdSettings.addTestDevice(CommonUtilities.TestDeviceFB);
        FrameLayout MainContainer=findViewById(R.id.MainContainer);
        // The big native ad goes into MainContainer and the banner into adViewContainer; each call
        // gets its own container.
        BigNativeAdds.NativeBannerAdd(this,MainContainer);

        RelativeLayout adViewContainer = findViewById(R.id.adViewContainer);
        BannerAds.BannerAdds(this, adViewContainer);
    }

    @Override
    protected void onDestroy() {
        // System.gc only asks the runtime to collect garbage; it does not guarantee that anything
        // is freed before super.onDestroy runs.
        System.gc();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume with a connection replaces intertitialAds with a fresh instance and starts
        // loading, so an ad can be ready for the next tutorial click.
        if(connectionDetector.isConnectingToInternet()) {
            intertitialAds=new IntertitialAds(this);
            intertitialAds.loadIntertitialAd();
        }
        // Binding again looks the views up once more and re-registers this activity as their
        // listener, which simply replaces the listener set earlier.
        bindview();
    }

}
