/*
 * Shows a screen of other apps as one list in two RecyclerViews, a native banner ad, and a skip
 * button that leads to StartMenu. onCreate looks up the views, fills the list, attaches the
 * adapter, wires the click listener in that order, and then requests the banner. onResume builds a
 * fresh interstitial helper whenever the device is online. The click handler reads that helper,
 * plus static flags and ad objects on IntertitialAds, to decide whether an interstitial is shown
 * or StartMenu is opened directly.
 */
package com.synorio.touchretouchwithguide.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.facebook.FacebookSdk;
import com.facebook.ads.AdSettings;
import com.facebook.appevents.AppEventsLogger;
import com.synorio.touchretouchwithguide.R;
import com.synorio.touchretouchwithguide.Utils.CommonUtilities;
import com.synorio.touchretouchwithguide.extra.ConnectionDetector;
import com.synorio.touchretouchwithguide.Utils.IntertitialAds;
import com.synorio.touchretouchwithguide.Utils.SmallNativeAdds;

import java.util.ArrayList;

public class SkipActivity extends AppCompatActivity {
    RecyclerView horizontal,vertical;
    /**
     * Filled once by addData, which onCreate calls before setData hands the list to the adapter;
     * it ends with 26 entries, each built from two strings and a drawable resource.
     */
    ArrayList<CommonAllApp> allApps=new ArrayList<>();
    Button btnSkip;
    /**
     * Null until onResume finds a connection, and it stays null while offline, in which case the
     * skip handler opens StartMenu directly; every online resume replaces it with a new instance.
     */
    IntertitialAds intertitialAds;
    ConnectionDetector connectionDetector;
    FrameLayout nativeAdContainer;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skip);

        connectionDetector=new ConnectionDetector(this);
        // The SDK is initialised before activateApp logs the activation, and the test device is
        // registered before any ad is requested further down.
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        AdSettings.addTestDevice(CommonUtilities.TestDeviceFB);
        // init must run first: setData, setListener and the banner call all use the views it looks
        // up, and would throw NullPointerException on still-null fields.
        init();
        addData();
        setData();
        setListener();

        // Requests the small native banner into the container found by init.
        SmallNativeAdds.NativeBannerAdd(SkipActivity.this,nativeAdContainer);
    }

    private void setListener() {
        btnSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null helper means onResume saw no connection, so no ad network is consulted
                // and navigation is immediate.
                if (intertitialAds!=null){
                    // Only the active ad network is tried; if its ad isn't ready, go straight on
                    if (IntertitialAds.fbIntertitialFlag) {
                        if (IntertitialAds.interstitialAd.isAdLoaded()) {
                            // On the ad branches the activity never calls startActivity itself;
                            // the destination class and finish flag are set on the helper before
                            // the ad is shown.
                            intertitialAds.setDestination(StartMenu.class);
                            intertitialAds.setFinishFlag(true);
                            IntertitialAds.interstitialAd.show();
                        } else {
                            startActivity(new Intent(SkipActivity.this, StartMenu.class));
                            finish();
                        }
                    } else if (IntertitialAds.amIntertitialFlag) {
                        if (IntertitialAds.interstitial.isLoaded()) {
                            intertitialAds.setDestination(StartMenu.class);
                            intertitialAds.setFinishFlag(true);
                            IntertitialAds.interstitial.show();
                        } else {
                            startActivity(new Intent(SkipActivity.this, StartMenu.class));
                            finish();
                        }
                    } else if ((IntertitialAds.startAppAd != null) && (IntertitialAds.startAppAd.isReady())) {
                        intertitialAds.setDestination(StartMenu.class);
                        intertitialAds.setFinishFlag(true);
                        intertitialAds.StartAppShowAds();
                    } else {
                        startActivity(new Intent(SkipActivity.this, StartMenu.class));
                        finish();
                    }
                }else {
                    startActivity(new Intent(SkipActivity.this,StartMenu.class));
                    finish();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and again each time the activity comes back to the foreground, so a
        // new interstitial is created and loaded on every online resume; when offline, any earlier
        // instance is kept.
        if (connectionDetector.isConnectingToInternet()) {
            intertitialAds = new IntertitialAds(SkipActivity.this);
            intertitialAds.loadIntertitialAd();
        }
    }

    private void setData() {
        MoreAppBannerAdapter moreAppBannerAdapter=new MoreAppBannerAdapter(allApps,SkipActivity.this);
        // Three columns: the 26 entries fill eight rows of 3 and a last row of 2.
        GridLayoutManager layoutManager=new GridLayoutManager(SkipActivity.this,3);
        vertical.setLayoutManager(layoutManager);
        vertical.setAdapter(moreAppBannerAdapter);

        // The same adapter instance also backs this horizontal strip, so both lists show the same
        // entries in the same order.
        RecyclerView.LayoutManager linearLayoutManager=new LinearLayoutManager(SkipActivity.this,LinearLayoutManager.HORIZONTAL,false);
        horizontal.setLayoutManager(linearLayoutManager);
        horizontal.setAdapter(moreAppBannerAdapter);
    }

    private void addData() {
        // Insertion order is the display order in both lists; entries pair their strings with
        // drawables add1 through add26 in sequence.
        allApps.add(new CommonAllApp("Caller Name , Location Tracker & True caller ID", "com.synorio.callernamelocationtracker", R.drawable.add1));
        allApps.add(new CommonAllApp("Find Lost Phone - Track Lost Phone", "com.synorio.findmylostphone", R.drawable.add2));
        allApps.add(new CommonAllApp("Voter ID Online Service and Edit", "com.synorio.voteridonlineservice", R.drawable.add3));
        allApps.add(new CommonAllApp("All Village Map - Locate Your Village ", "com.synorio.allvillagemap", R.drawable.add4));
        allApps.add(new CommonAllApp("Document Scanner - High Quality Scanner", "com.synorio.documentscanner", R.drawable.add5));
        allApps.add(new CommonAllApp("Area Calculator : Measure Your Land", "com.synorio.areacalculator", R.drawable.add6));
        allApps.add(new CommonAllApp("Background Changer Of Photo", "com.synorio.backgroundchangerofphotos", R.drawable.add7));
        allApps.add(new CommonAllApp("All Bank IFSC Code", "com.synorio.allbankifsccodes", R.drawable.add8));
        allApps.add(new CommonAllApp("KYC Mobile", "com.synorio.kycmobile", R.drawable.add9));
        allApps.add(new CommonAllApp("Auto Ear Pickup Caller ID", "com.synorio.autoearpickupcallerid", R.drawable.add10));
        allApps.add(new CommonAllApp("Universal TV Remote - With Remote Finder Guide", "com.synorio.universaltvremotefind", R.drawable.add11));
        allApps.add(new CommonAllApp("True Mobile Number Finder - Track Caller Name", "com.synorio.truemobilenumberfinder", R.drawable.add12));
        allApps.add(new CommonAllApp("My Photo Phone Dialer", "com.synorio.myphotophonedialer", R.drawable.add13));
        allApps.add(new CommonAllApp("All Radio Station - International Radio", "com.synorio.allradiostation", R.drawable.add14));
        allApps.add(new CommonAllApp("Touch Retouch - Reover Object With Guide", "com.synorio.touchretouchwithguide", R.drawable.add15));
        allApps.add(new CommonAllApp(" Get Call History & All Call Detail", "com.synorio.getcallhistory", R.drawable.add16));
        allApps.add(new CommonAllApp("My Photo Keyboard", "com.synorio.myphotokeyboard", R.drawable.add17));
        allApps.add(new CommonAllApp("Men Moto Photo Suit", "com.synorio.menmotophotosuit", R.drawable.add18));
        allApps.add(new CommonAllApp("Lock Screen With Fingur Print Support Guide", "com.synorio.lockscreenwithfingurprint", R.drawable.add19));
        allApps.add(new CommonAllApp("Wifi Walkie Talkie - Android Caller Walkie Talkie", "com.synorio.wifiwalkietalkiecaller", R.drawable.add20));
        allApps.add(new CommonAllApp("Currency Note Convertor and Photo Frame", "com.synorio.currencynotephotoframeandconvertor", R.drawable.add21));
        allApps.add(new CommonAllApp("Driving Lisence Online Apply and Editing", "com.synorio.drivingliesenceonlineapply", R.drawable.add22));
        allApps.add(new CommonAllApp("Who Visited My FB Profile ?", "com.synorio.whovisitedmyfbprofile", R.drawable.add23));
        allApps.add(new CommonAllApp("Girls Mobile Number : Girl Friend Search", "com.synorio.girlsmobilenumber", R.drawable.add24));
        allApps.add(new CommonAllApp("Paheli In Hindi : Paheliyan", "com.synorio.hindipaheliyan", R.drawable.add25));
        allApps.add(new CommonAllApp("Video Movie Downloader - Torrent Search Engine", "com.synorio.torrentmoviedownloader", R.drawable.add26));
    }

    private void init() {
        // The view types are inferred from the field types, so a view of another type under these
        // ids in activity_skip would fail with ClassCastException.
        horizontal= findViewById(R.id.horizontal);
        vertical= findViewById(R.id.vertical);
        btnSkip= findViewById(R.id.btnSkip);
        nativeAdContainer = findViewById(R.id.nativeAdContainer);
    }


}
