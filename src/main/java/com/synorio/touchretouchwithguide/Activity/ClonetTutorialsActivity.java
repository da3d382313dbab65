/*
 * Plays a video bundled in the app's raw resources on a loop and puts an ad banner under it; the
 * back control closes the screen. Facebook's SDK and app-event logging are started before the
 * banner is requested.
 */
package com.synorio.touchretouchwithguide.Activity;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.VideoView;

import com.facebook.FacebookSdk;
import com.facebook.ads.AdSettings;
import com.facebook.appevents.AppEventsLogger;
import com.synorio.touchretouchwithguide.R;
import com.synorio.touchretouchwithguide.Utils.BannerAds;
import com.synorio.touchretouchwithguide.Utils.CommonUtilities;

/**
 * Plays the clone tutorial video in a loop, with a banner below it.
 */
public class ClonetTutorialsActivity extends AppCompatActivity implements View.OnClickListener {

    VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clonet_tutorials);
        findViewById(R.id.back).setOnClickListener(this);

        videoView = findViewById(R.id.videoView);
        // The android.resource URI names the raw resource by package and numeric id, so the video
        // is read from the app itself.
        videoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.clone_tutorial));
        videoView.start();
        // Looping is set on the MediaPlayer handed to onPrepared, since VideoView has no looping
        // setter of its own.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setLooping(true);
            }
        });

        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        AdSettings.addTestDevice(CommonUtilities.TestDeviceFB);
        BannerAds.BannerAdds(this, findViewById(R.id.adViewContainer));
    }

    @Override
    public void onClick(View v) {
        // Only the back control is registered, so any click ends the screen.
        finish();
    }
}
