/*
 * Walks from the main screen into the tutorials list and opens each of its three tutorial screens
 * in turn, checking that each plays its own raw video and that its back button finishes it.
 */
package com.synorio.touchretouchwithguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.VideoView;

import com.synorio.touchretouchwithguide.Activity.ClonetTutorialsActivity;
import com.synorio.touchretouchwithguide.Activity.MainActivity;
import com.synorio.touchretouchwithguide.Activity.RemoveObjectTutorialsActivity;
import com.synorio.touchretouchwithguide.Activity.RemoveQuickTutorialsActivity;
import com.synorio.touchretouchwithguide.Activity.TutorialsActivity;

import org.junit.Test;

public class TutorialsTest extends AppTest {

    @Test
    public void eachTutorialPlaysItsOwnVideoAndBackClosesIt() {
        // Pins two generated raw ids to fixed values; the URI check below compares with R.raw and
        // would not catch them changing.
        assertEquals(2131624124, R.raw.remove_object_tutorial);
        assertEquals(2131624122, R.raw.remove_quick_tutorial);
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.tutorialsBtn).performClick();
        TutorialsActivity tutorials = next(main, TutorialsActivity.class);

        // Parallel arrays: index i pairs a list item with the screen it opens and that screen's
        // video.
        int[] items = {R.id.for1, R.id.for2, R.id.for3};
        Class<?>[] screens = {RemoveObjectTutorialsActivity.class, RemoveQuickTutorialsActivity.class, ClonetTutorialsActivity.class};
        int[] videos = {R.raw.remove_object_tutorial, R.raw.remove_quick_tutorial, R.raw.clone_tutorial};
        for (int i = 0; i < 3; i++) {
            tutorials.findViewById(items[i]).performClick();
            Activity screen = next(tutorials, screens[i].asSubclass(Activity.class));
            VideoView video = screen.findViewById(R.id.videoView);
            assertEquals("android.resource://com.synorio.touchretouchwithguide/" + videos[i], shadowOf(video).getVideoURIString());
            screen.findViewById(R.id.back).performClick();
            assertTrue(screen.isFinishing());
        }
    }
}
