package com.synorio.touchretouchwithguide.Utils;

import android.graphics.Bitmap;

/**
 * Ad unit keys, test device ids, and the pictures that the Pro Edit screens hand on to each other.
 * The keys are placeholders: the ad SDKs in stubs/ serve no ad.
 */
public class CommonUtilities {
    public static final String StartAppKey = "startapp-app-id";
    public static final String TestDeviceFB = "facebook-test-device";
    public static final String TestDeviceID = "admob-test-device";
    public static final String BG_Intertitial_KEY = "facebook-interstitial-placement";
    public static final String BG_Native_KEY = "facebook-native-placement";
    public static final String BG_Native_Banner = "facebook-native-banner-placement";
    public static final String AM_INTERTITIAL = "admob-interstitial-unit";
    public static final String AM_RECTANGLE = "admob-rectangle-unit";
    public static final String AM_BANNER = "admob-banner-unit";

    /** The cropped picture, fitted to the screen. */
    public static Bitmap bitmap;
    /** A tenth of the cropped picture's size. */
    public static Bitmap BlurBitmap;
    /** The picture that BlendSketchActivity shows and applies its effects to. */
    public static Bitmap Orizanal;
    /** The picture with its effect, as last saved. */
    public static Bitmap FinalBitmap;

    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
