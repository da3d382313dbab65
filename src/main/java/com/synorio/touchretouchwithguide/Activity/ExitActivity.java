/*
 * Shows a closing screen with one adapter over a fixed list of app entries, used by both a
 * three-column grid and a horizontal row, plus a small native ad in its own container. onCreate
 * starts a large native ad load through the Facebook Audience Network SDK before anything else; if
 * that load fails, an AdMob medium rectangle is requested and kept in static fields. Pressing back
 * opens a custom dialog whose ad slot starts with a built-in promo view, which is swapped for the
 * Facebook ad if it has loaded, or else for the AdMob banner if that has loaded. Yes closes the
 * activity; No opens this app's store page and then closes it.
 */
package com.synorio.touchretouchwithguide.Activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.synorio.touchretouchwithguide.R;
import com.synorio.touchretouchwithguide.Subfile.Glob;
import com.synorio.touchretouchwithguide.Utils.CommonUtilities;
import com.synorio.touchretouchwithguide.Utils.SmallNativeAdds;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class ExitActivity extends AppCompatActivity {
    RecyclerView horizontal, vertical;
    /**
     * Filled by addData during onCreate; because it is an instance field, each new instance starts
     * with an empty list.
     */
    ArrayList<CommonAllApp> allApps = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thank_you);
        // The ad load starts first so that it has as much time as possible before the user presses
        // back. init must run before setData and before the small ad call, because they use views
        // that init looks up.
        exitDialogInitialize();
        init();
        addData();
        setData();
        // nativeAdContainer is only non-null once init has run.
        SmallNativeAdds.NativeBannerAdd(this, nativeAdContainer);
    }

    private void setData() {
        // One adapter instance serves both RecyclerViews, so both show the same entries in the
        // same order.
        MoreAppBannerAdapter moreAppBannerAdapter = new MoreAppBannerAdapter(allApps, this);
        // Three columns: the 26 entries fill 9 rows, and the last row holds 2.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        vertical.setLayoutManager(layoutManager);
        vertical.setAdapter(moreAppBannerAdapter);
        // Horizontal and not reversed, so the first entry sits at the start edge.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        horizontal.setLayoutManager(linearLayoutManager);
        horizontal.setAdapter(moreAppBannerAdapter);
    }

    private void addData() {
        // Each entry is a title, a package name and a drawable; the order of these calls is the
        // order in which the entries are displayed.
        allApps.add(new CommonAllApp("Caller Name , Location Tracker & True caller ID", "com.exampledev.callernamelocationtracker", R.drawable.add1));
        allApps.add(new CommonAllApp("Find Lost Phone - Track Lost Phone", "com.exampledev.findmylostphone", R.drawable.add2));
        allApps.add(new CommonAllApp("Voter ID Online Service and Edit", "com.exampledev.voteridonlineservice", R.drawable.add3));
        allApps.add(new CommonAllApp("All Village Map - Locate Your Village ", "com.exampledev.allvillagemap", R.drawable.add4));
        allApps.add(new CommonAllApp("Document Scanner - High Quality Scanner", "com.exampledev.documentscanner", R.drawable.add5));
        allApps.add(new CommonAllApp("Area Calculator : Measure Your Land", "com.exampledev.areacalculator", R.drawable.add6));
        allApps.add(new CommonAllApp("Background Changer Of Photo", "com.exampledev.backgroundchangerofphotos", R.drawable.add7));
        allApps.add(new CommonAllApp("All Bank IFSC Code", "com.exampledev.allbankifsccodes", R.drawable.add8));
        allApps.add(new CommonAllApp("KYC Mobile", "com.exampledev.kycmobile", R.drawable.add9));
        allApps.add(new CommonAllApp("Auto Ear Pickup Caller ID", "com.exampledev.autoearpickupcallerid", R.drawable.add10));
        allApps.add(new CommonAllApp("Universal TV Remote - With Remote Finder Guide", "com.exampledev.universaltvremotefind", R.drawable.add11));
        allApps.add(new CommonAllApp("True Mobile Number Finder - Track Caller Name", "com.exampledev.truemobilenumberfinder", R.drawable.add12));
        allApps.add(new CommonAllApp("My Photo Phone Dialer", "com.exampledev.myphotophonedialer", R.drawable.add13));
        allApps.add(new CommonAllApp("All Radio Station - International Radio", "com.exampledev.allradiostation", R.drawable.add14));
        allApps.add(new CommonAllApp("Touch Retouch - Reover Object With Guide", "com.exampledev.touchretouchwithguide", R.drawable.add15));
        allApps.add(new CommonAllApp(" Get Call History & All Call Detail", "com.exampledev.getcallhistory", R.drawable.add16));
        allApps.add(new CommonAllApp("My Photo Keyboard", "com.exampledev.myphotokeyboard", R.drawable.add17));
        allApps.add(new CommonAllApp("Men Moto Photo Suit", "com.exampledev.menmotophotosuit", R.drawable.add18));
        allApps.add(new CommonAllApp("Lock Screen With Fingur Print Support Guide", "com.exampledev.lockscreenwithfingurprint", R.drawable.add19));
        allApps.add(new CommonAllApp("Wifi Walkie Talkie - Android Caller Walkie Talkie", "com.exampledev.wifiwalkietalkiecaller", R.drawable.add20));
        allApps.add(new CommonAllApp("Currency Note Convertor and Photo Frame", "com.exampledev.currencynotephotoframeandconvertor", R.drawable.add21));
        allApps.add(new CommonAllApp("Driving Lisence Online Apply and Editing", "com.exampledev.drivingliesenceonlineapply", R.drawable.add22));
        allApps.add(new CommonAllApp("Who Visited My FB Profile ?", "com.exampledev.whovisitedmyfbprofile", R.drawable.add23));
        allApps.add(new CommonAllApp("Girls Mobile Number : Girl Friend Search", "com.exampledev.girlsmobilenumber", R.drawable.add24));
        allApps.add(new CommonAllApp("Paheli In Hindi : Paheliyan", "com.exampledev.hindipaheliyan", R.drawable.add25));
        allApps.add(new CommonAllApp("Video Movie Downloader - Torrent Search Engine", "com.exampledev.torrentmoviedownloader", R.drawable.add26));

    }

    private void init() {
        horizontal = findViewById(R.id.horizontal);
        vertical = findViewById(R.id.vertical);
        // This container is the screen's own ad slot, separate from the dialog's
        // nativeAddContainer.
        nativeAdContainer = findViewById(R.id.nativeAdContainer);
    }

    /**
     * The banner and its flag are static, so they outlive this activity. A banner loaded during
     * one visit is still seen by dialogs opened in later instances. fbLoadFlag tells of this
     * instance's own dialogLargeNativeAd.
     */
    public static AdView nativeBannerView;
    /**
     * Set true only when the AdMob fallback loads; nothing in this class sets it back to false.
     */
    public static boolean amLoadFlag;
    /**
     * Stays false after a load error or a swallowed exception, which sends exitDialog to the AdMob
     * or promo branches.
     */
    public boolean fbLoadFlag;
    public NativeAd dialogLargeNativeAd;
    FrameLayout nativeAdContainer;

    private void exitDialogInitialize() {
        // Any exception from building or loading the ad is swallowed here, so the activity still
        // opens and fbLoadFlag stays false.
        try {
            //  facebook ads
            dialogLargeNativeAd = new NativeAd(this, CommonUtilities.BG_Native_KEY);
            dialogLargeNativeAd.setAdListener(new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {

                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Facebook failure path: log the message, then request the AdMob rectangle as
                    // a substitute.
                    Log.e("FbError", adError.getErrorMessage());
                    smallAdmobAdd(ExitActivity.this);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // The view returned here is not kept; exitDialog renders a new view from the
                    // same ad each time it opens.
                    NativeAdView.render(ExitActivity.this, dialogLargeNativeAd, NativeAdView.Type.HEIGHT_300);
                    Log.e("Native Ad", "Loaded");
                    // Read by exitDialog to prefer this ad over the AdMob banner.
                    fbLoadFlag = true;
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });
            dialogLargeNativeAd.loadAd();
        } catch (Exception e) {
        }
    }

    private static void smallAdmobAdd(final Activity activity) {
        //  admob fallback
        try {
            // Each call builds a new AdView; a successful load replaces whatever banner the static
            // field held before.
            final AdView nativeBannerAdView = new AdView(activity);
            // MEDIUM_RECTANGLE is 300 by 250 dp, which matches the dialog's large ad slot.
            nativeBannerAdView.setAdSize(AdSize.MEDIUM_RECTANGLE);
            nativeBannerAdView.setAdUnitId(CommonUtilities.AM_RECTANGLE);
            AdRequest adRequest = new AdRequest.Builder().addTestDevice(CommonUtilities.TestDeviceID).build();
            nativeBannerAdView.loadAd(adRequest);
            nativeBannerAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    try {
                        // Both static fields are set together, so any dialog that sees amLoadFlag
                        // as true also finds a banner to show.
                        amLoadFlag = true;
                        nativeBannerView = nativeBannerAdView;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    // A failed load leaves both static fields untouched, so the dialog keeps the
                    // promo view or a banner from an earlier load.
                    super.onAdFailedToLoad(i);
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Inflates a promo layout into the given container without attaching it first, then adds it. A
     * touch on llMain opens a fixed store page through Glob.openStore.
     */
    public static void CustomNativeAdd(Activity activity, FrameLayout nativeadContainer) {
        View view = LayoutInflater.from(activity).inflate(R.layout.custom_large_native, null, false);
        nativeadContainer.addView(view);
        LinearLayout llMain = view.findViewById(R.id.llMain);
        llMain.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN opens the store. Returning true for every action consumes the
                // whole gesture, so later events in it do not reach other views.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Glob.openStore(activity, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.exampledev.findmylostphone")));
                }
                return true;
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never closes the activity directly; it only closes through
        // the dialog's buttons.
        exitDialog();
    }

    private void exitDialog() {
        View alertDialogView = LayoutInflater.from(this).inflate(R.layout.final_exit_dialog, null);
        Button btnYes = alertDialogView.findViewById(R.id.btnYes);
        Button btnNo = alertDialogView.findViewById(R.id.btnNo);
        FrameLayout nativeAddContainer = alertDialogView.findViewById(R.id.nativeAddContainer);
        ImageView imgFree = alertDialogView.findViewById(R.id.imgFree);
        // The promo view goes in first as the default; the branches below remove it with
        // removeAllViews when a real ad is ready.
        CustomNativeAdd(this, nativeAddContainer);
        // The Facebook ad takes priority; the AdMob banner is used only when the Facebook ad has
        // not loaded.
        if (fbLoadFlag) {
            View largeNativeAdView = NativeAdView.render(this, dialogLargeNativeAd, NativeAdView.Type.HEIGHT_300);
            nativeAddContainer.removeAllViews();
            nativeAddContainer.addView(largeNativeAdView);
        } else {
            // If neither ad has loaded, the dialog keeps the promo view.
            if(amLoadFlag) {
                nativeAddContainer.removeAllViews();
                // The shared banner may still be attached to a previously shown dialog
                if (nativeBannerView.getParent() != null) {
                    ((ViewGroup) nativeBannerView.getParent()).removeView(nativeBannerView);
                }
                nativeAddContainer.addView(nativeBannerView);
            }
        }
        // The dialog is built around the inflated custom view rather than the builder's own title
        // and buttons.
        final AlertDialog exitDialog = new AlertDialog.Builder(this).create();
        exitDialog.setView(alertDialogView);

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before finish so that its window is not left attached to
                // an activity that is closing.
                exitDialog.dismiss();
                finish();
            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitDialog.dismiss();
                // The store link is built from the running app's package name, so it points to
                // whichever app this code is built into.
                Glob.openStore(ExitActivity.this, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                finish();
            }
        });
        // The button listeners are set before the dialog is shown, so they are ready as soon as it
        // appears.
        exitDialog.show();
    }
}
