/*
 * Runs the first-launch intro, or skips it. After starting the StartApp SDK it reads a stored
 * first-time value. An empty value builds two slides: an image slide, then a custom fragment, with
 * the back button fading in. Finishing the intro stores "true" and opens SplashActivity1. Any
 * non-empty value opens SplashActivity1 at once and closes this screen, so the intro keeps
 * appearing until it has been completed once.
 */
package com.synorio.touchretouchwithguide.Activity;

import agency.tango.materialintroscreen.MaterialIntroActivity;
import agency.tango.materialintroscreen.SlideFragmentBuilder;
import agency.tango.materialintroscreen.animations.IViewTranslation;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.FloatRange;
import android.support.annotation.Nullable;
import android.view.View;

import com.synorio.touchretouchwithguide.R;
import com.synorio.touchretouchwithguide.Utils.AppPrefs;
import com.synorio.touchretouchwithguide.Utils.CommonUtilities;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class IntroScreenActivity extends MaterialIntroActivity {
AppPrefs appPrefs;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SDK is started before the branch, so it is running on both paths.
        StartAppSDK.init(this, CommonUtilities.StartAppKey, false);
        appPrefs=new AppPrefs(this);
        // An empty string means the intro has never been finished; onFinish writes "true" so the
        // next launch takes the else branch.
        if(appPrefs.getIsFirstTimeLoading().isEmpty()) {
            enableLastSlideAlphaExitTransition(true);

            getBackButtonTranslationWrapper()
                    .setEnterTranslation(new IViewTranslation() {
                        @Override
                        public void translate(View view, @FloatRange(from = 0, to = 1.0) float percentage) {
                            // Alpha follows the slide progress, so 0 is invisible, 0.5 is half
                            // faded and 1 is fully shown.
                            view.setAlpha(percentage);
                        }
                    });
            // The title and description are empty, so this slide shows only its image and colours.
            addSlide(new SlideFragmentBuilder()
                    .backgroundImage(R.drawable.intro1)
                    .backgroundColor(R.color.colorPrimary)
                    .buttonsColor(R.color.colorPrimaryDark)
                    .title("")
                    .description("")
                    .build());

            addSlide(new CustomSlideFragment());
        }else{
            startActivity(new Intent(IntroScreenActivity.this, SplashActivity1.class));
            // finish removes the intro from the back stack, so pressing back on the splash screen
            // does not return here.
            finish();
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // The flag is saved before the splash screen starts, so a later launch skips the intro
        // even if this one is interrupted.
        appPrefs.setIsFirstTimeLoading("true");
        startActivity(new Intent(IntroScreenActivity.this, SplashActivity1.class));
        finish();
    }
}
