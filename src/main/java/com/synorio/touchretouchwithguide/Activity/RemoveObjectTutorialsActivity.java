/*
 * Plays a bundled tutorial video on a loop, with a back arrow that closes the screen and a banner
 * ad. onCreate binds the views and starts playback first. It then initializes the Facebook SDK and
 * registers the test device before asking BannerAds to fill the ad container.
 */
package com.synorio.touchretouchwithguide.Activity;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.facebook.FacebookSdk;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdView;
import com.facebook.appevents.AppEventsLogger;
import com.synorio.touchretouchwithguide.R;
import com.synorio.touchretouchwithguide.Utils.BannerAds;
import com.synorio.touchretouchwithguide.Utils.CommonUtilities;

public class RemoveObjectTutorialsActivity extends AppCompatActivity implements View.OnClickListener {

    ImageView backButton;
    VideoView videoView;
    RelativeLayout adViewContainer;
    private AdView adView;
    com.google.android.gms.ads.AdView mAdView;

    private void bindview() {
        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(this);

        videoView = findViewById(R.id.videoView);
        // Tutorial video bundled as a raw resource
        String videoPath = "android.resource://" + getPackageName() + "/" + R.raw.remove_object_tutorial;
        videoView.setVideoURI(Uri.parse(videoPath));
        // VideoView holds this start request until the video is prepared. Preparation finishes
        // later on the main thread, so the listener set next is in place when it fires.
        videoView.start();
        // Looping is set on the MediaPlayer passed to onPrepared, because VideoView offers no
        // looping option of its own.
        videoView.setOnPreparedListener(new LoopingPreparedListener());
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is registered with this listener; any other id does nothing.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remove_object_tutorials);
        bindview();
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        // Marks this device as an ad test device before the banner is requested.
        AdSettings.addTestDevice(CommonUtilities.TestDeviceFB);
        loadBannerAd();
    }

    private void loadBannerAd() {

        adViewContainer = findViewById(R.id.adViewContainer);
        BannerAds.BannerAdds(this, adViewContainer);
    }

    class LoopingPreparedListener implements MediaPlayer.OnPreparedListener {
        public void onPrepared(MediaPlayer mp) {
            mp.setLooping(true);
        }
    }

    protected void onDestroy() {

        // Requests a garbage collection before the activity is torn down.
        System.gc();
        super.onDestroy();
    }
}
