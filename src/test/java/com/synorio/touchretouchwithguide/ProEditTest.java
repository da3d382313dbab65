/*
 * Follows the pro-edit path from MainActivity through a picture chooser and uCrop's crop screen to
 * BlendSketchActivity, with its effects grid and save button. The cropped picture reaches the
 * effects screen through the static CommonUtilities.Orizanal, and the result leaves through
 * CommonUtilities.FinalBitmap and a file in the creations folder. proEdit opens the chooser, and
 * cropped feeds a crop result of a chosen size back into MainActivity.
 */
package com.synorio.touchretouchwithguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.view.Display;
import android.widget.GridView;

import com.synorio.touchretouchwithguide.Activity.MainActivity;
import com.synorio.touchretouchwithguide.ModuleProeditor.BlendSketchActivity;
import com.synorio.touchretouchwithguide.Utils.CommonUtilities;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class ProEditTest extends AppTest {
    /**
     * A fresh folder for each test holds the picked picture, apart from the creations folder whose
     * files the save test counts.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static MainActivity proEdit() {
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.prorditbtn).performClick();
        return main;
    }

    @Test
    public void proEditPicksAPictureAndCropsItFreeStyle() throws Exception {
        MainActivity main = proEdit();
        ShadowActivity.IntentForResult chooser = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        Uri picked = Uri.fromFile(write(folder.newFile("picked.jpg"), gradient(50, 50)));
        // The chooser is answered with the picked file's Uri, which must reach uCrop as its input
        // Uri with free-style cropping on.
        shadowOf(main).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(picked));
        Intent crop = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(picked, crop.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        assertTrue(crop.getBooleanExtra(UCrop.Options.EXTRA_FREE_STYLE_CROP, false));
    }

    private Bitmap cropped(int width, int height) {
        MainActivity main = proEdit();
        Uri output = Uri.parse("file:///cropped/" + width + "x" + height + ".jpg");
        // The output Uri names no real file; the hint makes Robolectric's BitmapFactory decode it
        // at the given size.
        ShadowBitmapFactory.provideWidthAndHeightHints(output, width, height);
        shadowOf(main).callOnActivityResult(UCrop.REQUEST_CROP, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        next(main, BlendSketchActivity.class);
        return CommonUtilities.Orizanal;
    }

    /** The host's MediaStore gives a picture of the hinted size only in its legacy graphics mode. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public void cropResultOpensTheEffectsScreenWithThePictureFittedToTheScreen() {
        Display display = Robolectric.buildActivity(MainActivity.class).get().getWindowManager().getDefaultDisplay();
        int w = display.getWidth(), h = display.getHeight();
        // Example on a 480x800 display: a 240x1600 crop is too tall, so it is fitted to height 800
        // and width 240*800/1600 = 120; a 960x400 crop is too wide, so it is fitted to width 480
        // and height 400*480/960 = 200.
        Bitmap tall = cropped(w / 2, h * 2);
        assertEquals(w / 2 * h / (h * 2), tall.getWidth());
        assertEquals(h, tall.getHeight());
        Bitmap wide = cropped(w * 2, h / 2);
        assertEquals(w, wide.getWidth());
        assertEquals(h / 2 * w / (w * 2), wide.getHeight());
    }

    @Test
    public void aTappedEffectColoursThePictureAndSaveWritesItSo() {
        // A single strong colour, so a greyscale effect shows as three equal channels at the
        // centre pixel.
        Bitmap original = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        original.eraseColor(Color.rgb(200, 60, 30));
        CommonUtilities.Orizanal = original;
        BlendSketchActivity editor = start(BlendSketchActivity.class);
        GridView effects = editor.findViewById(R.id.effects);
        assertEquals(21, effects.getAdapter().getCount());
        // Tapping cell 1 applies that effect, which the test expects to turn the picture grey.
        effects.performItemClick(effects.getChildAt(1), 1, 0);
        editor.findViewById(R.id.saveBtn).performClick();

        int grey = CommonUtilities.FinalBitmap.getPixel(20, 20);
        assertEquals(Color.red(grey), Color.green(grey));
        assertEquals(Color.green(grey), Color.blue(grey));
        File[] saved = creations().listFiles();
        assertEquals(1, saved.length);
        int written = BitmapFactory.decodeFile(saved[0].getPath()).getPixel(20, 20);
        // The saved JPEG is decoded again, and since compression can shift channels a little, red
        // and blue need only be within 8 of each other.
        assertTrue(Math.abs(Color.red(written) - Color.blue(written)) < 8);
        assertNotEquals(original.getPixel(20, 20), grey);
    }

    @Test
    public void cropErrorShowsItsMessageOrUnexpectedError() {
        MainActivity main = proEdit();
        // An error carrying a Throwable shows its message; an intent without EXTRA_ERROR must fall
        // back to "Unexpected error".
        shadowOf(main).callOnActivityResult(UCrop.REQUEST_CROP, UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, new Throwable("Crop failed")));
        assertEquals("Crop failed", ShadowToast.getTextOfLatestToast());
        shadowOf(main).callOnActivityResult(UCrop.REQUEST_CROP, UCrop.RESULT_ERROR, new Intent());
        assertEquals("Unexpected error", ShadowToast.getTextOfLatestToast());
    }
}
