/*
 * Drives the interstitial chain and the ad placeholders when no network yields an ad, reading
 * results from the static fields of IntertitialAds, from view trees, from toasts and from the next
 * started activity. The tests depend on AppTest's @Before reset of those static fields, because
 * they otherwise carry state from one test into the next.
 */
package com.synorio.touchretouchwithguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.synorio.touchretouchwithguide.Activity.ExitActivity;
import com.synorio.touchretouchwithguide.Activity.MainActivity;
import com.synorio.touchretouchwithguide.Activity.SkipActivity;
import com.synorio.touchretouchwithguide.Activity.StartMenu;
import com.synorio.touchretouchwithguide.Activity.TutorialsActivity;
import com.synorio.touchretouchwithguide.Utils.IntertitialAds;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The ad chain, on the stand-ins, which serve no ad. */
public class AdsTest extends AppTest {

    @Test
    public void facebookErrorLeadsToAdMobAndAdMobFailureToStartApp() {
        // The test expects interstitial to stay null after the call and to appear only once
        // idle(0) runs the main looper's posted work, so the later stages are reached through
        // queued callbacks.
        new IntertitialAds(app).loadIntertitialAd();
        assertNull(IntertitialAds.interstitial);
        idle(0);
        assertNotNull(IntertitialAds.interstitial);
        assertNotNull(IntertitialAds.startAppAd);
        // Every stage was reached, yet none holds an ad: both flags stay false and startAppAd
        // reports not ready.
        assertFalse(IntertitialAds.fbIntertitialFlag || IntertitialAds.amIntertitialFlag || IntertitialAds.startAppAd.isReady());
    }

    @Test
    public void aNetworkFlaggedReadyWhoseAdIsNotLoadedOpensTheScreenDirectly() {
        MainActivity main = start(MainActivity.class);
        // The placeholder stays where no native ad or banner loaded
        assertEquals(1, ((ViewGroup) main.findViewById(R.id.MainContainer)).getChildCount());
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.adViewContainer)).getChildCount());
        // The flag is set by hand with no ad loaded, so the click must check the ad itself and go
        // straight to TutorialsActivity.
        IntertitialAds.fbIntertitialFlag = true;
        main.findViewById(R.id.tutorialsBtn).performClick();
        next(main, TutorialsActivity.class);
    }

    @Test
    public void aTapOnAnAdPlaceholderWithNoStoreAppShowsAMessage() {
        // With checkActivities(true), startActivity throws for an intent no installed activity
        // resolves, so the placeholder's store link fails and its toast is shown instead.
        shadowOf(app).checkActivities(true);
        // MainActivity holds the large placeholder, ExitActivity the small one
        ViewGroup[] placeholders = {start(MainActivity.class).findViewById(R.id.MainContainer),
                start(ExitActivity.class).findViewById(R.id.nativeAdContainer)};
        for (ViewGroup placeholder : placeholders) {
            ShadowToast.reset();
            placeholder.findViewById(R.id.llMain).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
            assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void offlineNoAdIsLoadedAndSkipGoesStraightOn() {
        // With no active network, ConnectionDetector.isConnectingToInternet returns false because
        // getActiveNetworkInfo gives null.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SkipActivity skip = Robolectric.buildActivity(SkipActivity.class).setup().get();
        assertNull(IntertitialAds.interstitialAd);
        skip.findViewById(R.id.btnSkip).performClick();
        next(skip, StartMenu.class);
    }
}
