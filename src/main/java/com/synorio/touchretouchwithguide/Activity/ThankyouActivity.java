/*
 * Shows a "thank you" screen that lists other apps and routes the back button through an exit
 * dialog. onCreate builds a fixed list of 26 app entries and shows it through one
 * MoreAppBannerAdapter in two RecyclerViews: a three-column grid and a single horizontal row.
 * onResume creates and loads a fresh IntertitialAds object whenever a connection is reported. Back
 * opens a custom dialog with a second list of four apps, and its Yes or No button goes to
 * ExitActivity or StartMenu. When an interstitial is ready, the button hands the destination to
 * IntertitialAds instead of starting it here.
 */
package com.synorio.touchretouchwithguide.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.facebook.FacebookSdk;
import com.facebook.ads.AdSettings;
import com.facebook.appevents.AppEventsLogger;
import com.synorio.touchretouchwithguide.R;
import com.synorio.touchretouchwithguide.Subfile.Glob;
import com.synorio.touchretouchwithguide.Utils.CommonUtilities;
import com.synorio.touchretouchwithguide.extra.ConnectionDetector;
import com.synorio.touchretouchwithguide.Utils.IntertitialAds;
import com.synorio.touchretouchwithguide.Utils.SmallNativeAdds;

import java.util.ArrayList;

public class ThankyouActivity extends AppCompatActivity {
    /**
     * Both views display the same allApps list through one shared adapter instance, so any change
     * to that list shows up in both.
     */
    RecyclerView horizontal, vertical;
    ImageView imgClose;
    /**
     * Filled once by addData during onCreate; the exit dialog builds its own separate four-entry
     * list and leaves this one untouched.
     */
    ArrayList<CommonAllApp> allApps = new ArrayList<>();
    ConnectionDetector connectionDetector;
    /**
     * Stays null until onResume sees a connection; every exit-dialog button checks for null and
     * then falls back to starting the next activity directly.
     */
    IntertitialAds intertitialAds;
    FrameLayout nativeAdContainer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thank_you);
        // The Facebook SDK is initialised and the test device registered before the native ad is
        // requested at the end of onCreate.
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        AdSettings.addTestDevice(CommonUtilities.TestDeviceFB);
        connectionDetector = new ConnectionDetector(this);
        // The order matters: init must run first, because setData and the native ad call use the
        // views it looks up, and addData must fill the list before setData builds the adapter.
        init();
        addData();
        setData();
        SmallNativeAdds.NativeBannerAdd(this, nativeAdContainer);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new IntertitialAds replaces any previous one on each resume, so loading starts again
        // every time the screen returns to the foreground.
        if (connectionDetector.isConnectingToInternet()) {
            intertitialAds = new IntertitialAds(this);
            intertitialAds.loadIntertitialAd();
        }
    }

    /**
     * Builds one adapter over allApps and attaches it to both RecyclerViews, each with its own
     * layout manager.
     */
    private void setData() {
        MoreAppBannerAdapter moreAppBannerAdapter = new MoreAppBannerAdapter(allApps, this);
        // Span count 3 lays out the 26 entries as 9 rows, because 26 / 3 = 8 full rows with 2
        // items left over for a ninth.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 3);
        vertical.setLayoutManager(layoutManager);
        vertical.setAdapter(moreAppBannerAdapter);
        // Horizontal and not reversed, so the row starts with the first list entry at the left.
        RecyclerView.LayoutManager layoutManager1 = new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false);
        horizontal.setLayoutManager(layoutManager1);
        horizontal.setAdapter(moreAppBannerAdapter);
    }

    /**
     * Each entry holds a title, a package id and a drawable. The method only appends, so a second
     * call would duplicate every entry; it runs once, from onCreate.
     */
    private void addData() {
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

    /**
     * Looks up the views that setData and the native ad call need; they are null until this runs.
     */
    private void init() {
        horizontal = findViewById(R.id.horizontal);
        vertical = findViewById(R.id.vertical);
        nativeAdContainer = findViewById(R.id.nativeAdContainer);
    }

    /**
     * super.onBackPressed is not called, so back never closes the screen directly; leaving always
     * goes through the dialog's buttons.
     */
    @Override
    public void onBackPressed() {
        exitDialog();
    }

    private void exitDialog() {
        // The layout is inflated with no parent, so the XML root's layout params are not applied;
        // the AlertDialog hosts the view instead.
        View alertDialogView = LayoutInflater.from(this).inflate(R.layout.custom_exit_dialog, null);
        Button btnYes = alertDialogView.findViewById(R.id.btnYes);
        Button btnNo = alertDialogView.findViewById(R.id.btnNo);
        Button btnRate = alertDialogView.findViewById(R.id.btnRate);
        RecyclerView addRecycle = alertDialogView.findViewById(R.id.addRecycle);
        // This local list shadows the field of the same name and is filled with four entries by
        // addExitAppData.
        ArrayList<CommonAllApp> allApps = new ArrayList<>();
        addExitAppData(allApps);
        MoreAppBannerAdapter moreAppBannerAdapter = new MoreAppBannerAdapter(allApps, this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        addRecycle.setLayoutManager(layoutManager);
        addRecycle.setAdapter(moreAppBannerAdapter);
        // The dialog is created but not shown until every listener is wired up; it is final so the
        // anonymous listeners can dismiss it.
        final AlertDialog exitDialog = new AlertDialog.Builder(this).create();
        exitDialog.setView(alertDialogView);
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first so it does not stay over the ad or the next
                // screen.
                exitDialog.dismiss();
                if (intertitialAds != null) {
                        // The ad sources are tried in a fixed order: fbIntertitialFlag, then
                        // amIntertitialFlag, then a ready startAppAd. The first flag that is set
                        // decides the branch even if its ad has not loaded. These are static
                        // fields, so their values come from state shared across screens.
                        if (IntertitialAds.fbIntertitialFlag) {
                            if (IntertitialAds.interstitialAd.isAdLoaded()) {
                                // In this branch the activity neither starts ExitActivity nor
                                // finishes itself. It only records the destination and the finish
                                // flag on intertitialAds before showing the ad.
                                intertitialAds.setDestination(ExitActivity.class);
                                intertitialAds.setFinishFlag(true);
                                IntertitialAds.interstitialAd.show();
                            } else {
                                // With no loaded ad, the button goes straight to ExitActivity and
                                // finishes, so this screen is not left on the back stack.
                                startActivity(new Intent(ThankyouActivity.this, ExitActivity.class));
                                finish();
                            }
                        } else if (IntertitialAds.amIntertitialFlag) {
                            if (IntertitialAds.interstitial.isLoaded()) {
                                intertitialAds.setDestination(ExitActivity.class);
                                intertitialAds.setFinishFlag(true);
                                IntertitialAds.interstitial.show();
                            } else {
                                startActivity(new Intent(ThankyouActivity.this, ExitActivity.class));
                                finish();
                            }
                        } else if (IntertitialAds.startAppAd != null && IntertitialAds.startAppAd.isReady()) {
                            intertitialAds.setDestination(ExitActivity.class);
                            intertitialAds.setFinishFlag(true);
                            intertitialAds.StartAppShowAds();
                        } else {
                            startActivity(new Intent(ThankyouActivity.this, ExitActivity.class));
                            finish();
                        }
                } else {
                    // No IntertitialAds object means there was no connection at the last resume,
                    // so navigation happens at once.
                    startActivity(new Intent(ThankyouActivity.this, ExitActivity.class));
                    finish();
                }
            }
        });

        // Same decision chain as Yes, with StartMenu as the destination.
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.dismiss();
                if (intertitialAds != null) {
                        if (IntertitialAds.fbIntertitialFlag) {
                            if (IntertitialAds.interstitialAd.isAdLoaded()) {
                                intertitialAds.setDestination(StartMenu.class);
                                intertitialAds.setFinishFlag(true);
                                IntertitialAds.interstitialAd.show();
                            } else {
                                startActivity(new Intent(ThankyouActivity.this, StartMenu.class));
                                finish();
                            }
                        } else if (IntertitialAds.amIntertitialFlag) {
                            if (IntertitialAds.interstitial.isLoaded()) {
                                intertitialAds.setDestination(StartMenu.class);
                                intertitialAds.setFinishFlag(true);
                                IntertitialAds.interstitial.show();
                            } else {
                                startActivity(new Intent(ThankyouActivity.this, StartMenu.class));
                                finish();
                            }
                        } else if (IntertitialAds.startAppAd != null && IntertitialAds.startAppAd.isReady()) {
                            intertitialAds.setDestination(StartMenu.class);
                            intertitialAds.setFinishFlag(true);
                            intertitialAds.StartAppShowAds();
                        } else {
                            startActivity(new Intent(ThankyouActivity.this, StartMenu.class));
                            finish();
                        }
                } else {
                    startActivity(new Intent(ThankyouActivity.this, StartMenu.class));
                    finish();
                }
            }
        });

        // Rate skips the ad chain entirely and opens the store page for this app.
        btnRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.dismiss();
                // The market scheme URI is built from getPackageName(), so it always points at
                // whatever application id this build has.
                Intent browseIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                Glob.openStore(ThankyouActivity.this, browseIntent);
                // The activity finishes right after the intent is handed to Glob.openStore, so
                // returning from the store does not come back to this screen.
                finish();
            }
        });
        exitDialog.show();
    }

    /**
     * Appends four fixed entries to the list passed in and keeps no reference to it; the caller
     * supplies an empty list.
     */
    public void addExitAppData(ArrayList<CommonAllApp> allApps) {
        allApps.add(new CommonAllApp("Find Lost Phone - Track Lost Phone", "com.synorio.findmylostphone", R.drawable.add2));
        allApps.add(new CommonAllApp("All Village Map - Locate Your Village ", "com.synorio.allvillagemap", R.drawable.add4));
        allApps.add(new CommonAllApp("Video Movie Downloader - Torrent Search Engine", "com.synorio.torrentmoviedownloader", R.drawable.add26));
        allApps.add(new CommonAllApp("All Radio Station - International Radio", "com.synorio.allradiostation", R.drawable.add14));
    }
}
