/*
 * Drives the retouch editor from MainActivity: a gallery pick, a camera picture with EXIF
 * rotation, cancelled or empty results, and removal of a marked area. shown reads the bitmap the
 * editor displays, touch maps picture coordinates through the mask's image matrix before
 * dispatching an event, and blueWithRedSquare writes a 100x100 picture to a temporary folder. The
 * removal test marks the red square on the mask, removes it and saves into the creations folder.
 */
package com.synorio.touchretouchwithguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.synorio.touchretouchwithguide.Activity.MainActivity;
import com.synorio.touchretouchwithguide.Activity.TouchRetouchActivity;
import com.synorio.touchretouchwithguide.Subfile.Glob;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class RetouchTest extends AppTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static Bitmap shown(Activity editor) {
        return ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.picture)).getDrawable()).getBitmap();
    }

    /** A blue picture with a red square from 40 to 59. */
    private File blueWithRedSquare() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        for (int y = 40; y < 60; y++) {
            for (int x = 40; x < 60; x++) {
                bitmap.setPixel(x, y, Color.RED);
            }
        }
        return write(folder.newFile("square.png"), bitmap);
    }

    @Test
    public void galleryButtonPicksAPictureAndOpensTheEditorWithIt() throws Exception {
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.GalleryBtn1).performClick();
        // The gallery button must set Glob.position to 2 before starting the chooser.
        assertEquals(2, Glob.position);
        ShadowActivity.IntentForResult chooser = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MainActivity.M_REQUEST_CHOOSE_PICTURE, chooser.requestCode);
        // The chooser wraps the real pick intent in EXTRA_INTENT, and that intent limits the pick
        // to images.
        assertEquals("image/*", ((Intent) chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getType());

        Uri picked = Uri.fromFile(blueWithRedSquare());
        shadowOf(main).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(picked));
        TouchRetouchActivity editor = next(main, TouchRetouchActivity.class);
        assertEquals(picked, editor.getIntent().getData());
        // (50,50) lies inside the red square, and width 100 shows that the picture is displayed at
        // its file size.
        assertEquals(Color.RED, shown(editor).getPixel(50, 50));
        assertEquals(100, shown(editor).getWidth());
    }

    @Test
    public void cameraPictureOpensTheEditorTurnedUpright() throws Exception {
        File photo = write(folder.newFile("camera.jpg"), gradient(60, 30));
        ExifInterface exif = new ExifInterface(photo.getPath());
        // A 60x30 picture tagged ROTATE_90 must come back 30 wide and 60 tall, with "90" passed on
        // in picorient.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();

        MainActivity main = start(MainActivity.class);
        shadowOf(main).callOnActivityResult(MainActivity.M_REQUEST_PICTURE_FROM_CAMERA, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        TouchRetouchActivity editor = next(main, TouchRetouchActivity.class);
        assertEquals(photo.getPath(), editor.getIntent().getStringExtra("picpath"));
        assertEquals("90", editor.getIntent().getStringExtra("picorient"));
        assertEquals(30, shown(editor).getWidth());
        assertEquals(60, shown(editor).getHeight());
    }

    @Test
    public void cancelledPickOrCameraResultWithoutAPictureEnablesTheGalleryButton() {
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.GalleryBtn).performClick();
        assertFalse(main.findViewById(R.id.GalleryBtn).isEnabled());
        // A cancelled result with null data re-enables the button and starts no editor.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertTrue(main.findViewById(R.id.GalleryBtn).isEnabled());
        assertNull(shadowOf(main).getNextStartedActivity());

        main.findViewById(R.id.GalleryBtn).performClick();
        assertFalse(main.findViewById(R.id.GalleryBtn).isEnabled());
        // An OK camera result whose intent carries no data shows a toast and re-enables the button
        // too.
        shadowOf(main).callOnActivityResult(MainActivity.M_REQUEST_PICTURE_FROM_CAMERA, Activity.RESULT_OK, new Intent());
        assertEquals("The camera returned no picture", ShadowToast.getTextOfLatestToast());
        assertTrue(main.findViewById(R.id.GalleryBtn).isEnabled());
    }

    private static void touch(ImageView view, int action, float x, float y) {
        float[] point = {x, y};
        // mapPoints turns picture pixels into view pixels, so the strokes land on the intended
        // pixels however the view scales the picture.
        view.getImageMatrix().mapPoints(point);
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, point[0], point[1], 0));
    }

    @Test
    public void removeFillsTheMarkedSquareFromAroundItAndSaveWritesThePicture() throws Exception {
        Intent open = new Intent(app, TouchRetouchActivity.class).setData(Uri.fromFile(blueWithRedSquare()));
        TouchRetouchActivity editor = Robolectric.buildActivity(TouchRetouchActivity.class, open).setup().get();
        idle(0);
        ImageView mask = editor.findViewById(R.id.mask);
        // Strokes from x 38 to 62 on rows 38, 41, and so on up to 62 (9 strokes) cover the square
        // from 40 to 59 with 2 pixels to spare on each side.
        for (int y = 38; y <= 62; y += 3) {
            touch(mask, MotionEvent.ACTION_DOWN, 38, y);
            touch(mask, MotionEvent.ACTION_MOVE, 62, y);
            touch(mask, MotionEvent.ACTION_UP, 62, y);
        }
        Bitmap marks = ((BitmapDrawable) mask.getDrawable()).getBitmap();
        assertTrue(Color.alpha(marks.getPixel(50, 50)) > 0);
        // (10,10) is far from every stroke, so the mask must stay transparent there.
        assertEquals(0, Color.alpha(marks.getPixel(10, 10)));

        editor.findViewById(R.id.removeBtn).performClick();
        Bitmap picture = shown(editor);
        // All 10,000 pixels must be blue, since the only colour around the marked area is blue.
        for (int y = 0; y < 100; y++) {
            for (int x = 0; x < 100; x++) {
                assertEquals("pixel " + x + "," + y, Color.BLUE, picture.getPixel(x, y));
            }
        }
        // Removal must also clear the marks it used.
        assertEquals(0, Color.alpha(marks.getPixel(50, 50)));

        editor.findViewById(R.id.saveBtn).performClick();
        // Exactly one JPEG must be in the shared creations folder, and the toast names its full
        // path.
        File[] saved = creations().listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpg"));
        assertEquals("Saved to " + saved[0], ShadowToast.getTextOfLatestToast());
    }
}
