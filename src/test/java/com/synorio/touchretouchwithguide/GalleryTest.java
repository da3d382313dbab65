/*
 * Exercises the creations screens against real image files in the creations folder from AppTest.
 * picture writes a 64x64 gradient JPEG, and assertPreviewShows clicks a grid cell and checks that
 * the latest dialog shows a drawable. MyCreation is checked for ordering, preview, deletion down
 * to the empty state and the storage permission path. MyCreation1 is checked for which files it
 * lists and for the timing of the rating prompt, with its counter read back through Glob's
 * preferences.
 */
package com.synorio.touchretouchwithguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.synorio.touchretouchwithguide.Activity.MainActivity;
import com.synorio.touchretouchwithguide.Activity.MyCreation;
import com.synorio.touchretouchwithguide.Activity.MyCreation1;
import com.synorio.touchretouchwithguide.Activity.StartMenu;
import com.synorio.touchretouchwithguide.Subfile.Glob;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** My creations and the gallery, on the creations folder. */
public class GalleryTest extends AppTest {

    private static File picture(String name) throws Exception {
        return write(new File(creations(), name), gradient(64, 64));
    }

    private static void assertPreviewShows(GridView grid, int position) {
        // performItemClick needs the cell's view; the id argument just repeats the position.
        grid.performItemClick(grid.getChildAt(position), position, position);
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        assertTrue(((ImageView) preview.findViewById(R.id.iv_image)).getDrawable() != null);
    }

    @Test
    public void myCreationListsNewestFirstPreviewsAndDeletesDownToTheEmptyState() throws Exception {
        // The files are written out of name order, and IMG_3000.jpg, the highest name but not the
        // last one written, must come first, so write order alone cannot produce the expected
        // list.
        picture("IMG_1000.jpg");
        File newest = picture("IMG_3000.jpg");
        picture("IMG_2000.jpg");
        MyCreation creations = start(MyCreation.class);
        GridView grid = creations.findViewById(R.id.lv_my_creation);
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals(newest.getPath(), grid.getAdapter().getItem(0));
        assertEquals(View.GONE, creations.findViewById(R.id.novideoimg).getVisibility());
        assertPreviewShows(grid, 0);

        // Each pass deletes the first cell and checks the count falls by one: 3 to 2, 2 to 1, 1 to
        // 0. idle(0) runs the work posted by the previous delete before getChildAt(0) is read
        // again.
        for (int left = 3; left > 0; left--) {
            idle(0);
            grid.getChildAt(0).findViewById(R.id.iv_delete).performClick();
            assertEquals(left - 1, grid.getAdapter().getCount());
        }
        assertFalse(newest.exists());
        assertEquals(View.VISIBLE, creations.findViewById(R.id.novideoimg).getVisibility());
        assertEquals(View.GONE, grid.getVisibility());

        creations.onBackPressed();
        next(creations, StartMenu.class);
    }

    @Test
    public void myCreationShowsTheEmptyStateForAnEmptyFolder() {
        // Built without idle(0), so the empty state must already be visible when setup returns.
        MyCreation creations = Robolectric.buildActivity(MyCreation.class).setup().get();
        assertEquals(View.VISIBLE, creations.findViewById(R.id.novideoimg).getVisibility());
    }

    @Test
    public void myCreationListsThePicturesOnceStorageIsGranted() throws Exception {
        picture("IMG_1.jpg");
        // With read access denied, the grid stays empty until onRequestPermissionsResult is called
        // by hand with a grant, because Robolectric records the request but does not answer it.
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        MyCreation creations = start(MyCreation.class);
        assertEquals(View.VISIBLE, creations.findViewById(R.id.novideoimg).getVisibility());
        ShadowActivity.PermissionsRequest request = shadowOf(creations).getLastRequestedPermission();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        creations.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(1, ((GridView) creations.findViewById(R.id.lv_my_creation)).getAdapter().getCount());
        assertEquals(View.GONE, creations.findViewById(R.id.novideoimg).getVisibility());
    }

    @Test
    public void galleryButtonListsOnlyRealPicturesAndPreviews() throws Exception {
        File real = picture("IMG_1.jpg");
        // Only IMG_1.jpg is expected in the grid; the 4x4 PNG and the 4096-byte text file must
        // both be left out.
        write(new File(creations(), "IMG_2.png"), gradient(4, 4));
        try (FileOutputStream notes = new FileOutputStream(new File(creations(), "notes.txt"))) {
            notes.write(new byte[4096]);
        }
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.mygallerybtn).performClick();
        MyCreation1 gallery = next(main, MyCreation1.class);
        GridView grid = gallery.findViewById(R.id.lv_my_creation);
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals(real.getPath(), grid.getAdapter().getItem(0));
        assertPreviewShows(grid, 0);
    }

    @Test
    public void firstVisitAsksForARatingAfterThreeSecondsAndRateOpensTheStore() {
        MyCreation1 gallery = Robolectric.buildActivity(MyCreation1.class).setup().get();
        // There is no dialog at 2900 ms; the next 100 ms reaches 3000 ms, and the prompt appears
        // then.
        idle(2900);
        assertNull(ShadowDialog.getLatestDialog());
        idle(100);
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals(Glob.app_link, shadowOf(gallery).getNextStartedActivity().getDataString());
        assertTrue(Glob.getBoolPref(gallery, "isRated"));

        // Rated: each visit moves the counter on, and the prompt waits until it comes round to 1
        Robolectric.buildActivity(MyCreation1.class).setup();
        // After rating, a second visit sets dialog_count to 2 and a third sets it to 3; reset
        // clears the last dialog first, so the null check sees only the third visit.
        assertEquals(2, Glob.getPref(gallery, "dialog_count"));
        idle(3000);
        ShadowDialog.reset();
        Robolectric.buildActivity(MyCreation1.class).setup();
        assertEquals(3, Glob.getPref(gallery, "dialog_count"));
        idle(3000);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
