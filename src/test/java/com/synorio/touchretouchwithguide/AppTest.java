package com.synorio.touchretouchwithguide;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;

import com.synorio.touchretouchwithguide.Activity.MyCreation1;
import com.synorio.touchretouchwithguide.Subfile.Glob;
import com.synorio.touchretouchwithguide.Utils.IntertitialAds;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/** Runs the screens under Robolectric, one after another as Android starts them. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void resetSharedState() {
        IntertitialAds.fbIntertitialFlag = false;
        IntertitialAds.amIntertitialFlag = false;
        IntertitialAds.interstitialAd = null;
        IntertitialAds.interstitial = null;
        IntertitialAds.startAppAd = null;
        Glob.IMAGEALLARY.clear();
        MyCreation1.IMAGEALLARY.clear();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Starts a screen directly and lets its posted work run. */
    protected static <T extends Activity> T start(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        idle(0);
        return activity;
    }

    /** Checks that the activity started the expected screen, and starts that screen. */
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        T screen = Robolectric.buildActivity(expected, intent).setup().get();
        idle(0);
        System.out.println("Screen: " + expected.getSimpleName());
        return screen;
    }

    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The folder the editors save into and the galleries read. */
    protected static File creations() {
        File folder = new File(Environment.getExternalStorageDirectory(), Glob.Edit_Folder_name1);
        folder.mkdirs();
        return folder;
    }

    /** Writes a picture, a PNG or a JPEG by the file's name. */
    protected static File write(File file, Bitmap bitmap) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(file.getName().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file;
    }

    /** A picture with a colour gradient, so that its JPEG is well over 1 KB. */
    protected static Bitmap gradient(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                bitmap.setPixel(x, y, 0xFF000000 | (x * 255 / width) << 16 | (y * 255 / height) << 8 | 0x80);
            }
        }
        return bitmap;
    }
}
