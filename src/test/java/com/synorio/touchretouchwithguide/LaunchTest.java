/*
 * Plays a first launch and a later one through the start screens in the order Android starts them.
 * On a first run the slides in IntroScreenActivity lead to SplashActivity1, the splash starts
 * SkipActivity after a delay, and skip leads on to StartMenu. The first-time flag in AppPrefs
 * decides whether the slides are shown or skipped.
 */
package com.synorio.touchretouchwithguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;

import com.synorio.touchretouchwithguide.Activity.CustomSlideFragment;
import com.synorio.touchretouchwithguide.Activity.IntroScreenActivity;
import com.synorio.touchretouchwithguide.Activity.SkipActivity;
import com.synorio.touchretouchwithguide.Activity.SplashActivity1;
import com.synorio.touchretouchwithguide.Activity.StartMenu;
import com.synorio.touchretouchwithguide.Utils.AppPrefs;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The README's start command: the app started as the launcher starts it, printing each screen. */
public class LaunchTest extends AppTest {

    @Test
    public void firstRunShowsTheSlidesThenSplashMoreAppsAndStartMenu() {
        // Built directly rather than through start, so its screen line is printed by hand to match
        // what next prints.
        IntroScreenActivity intro = Robolectric.buildActivity(IntroScreenActivity.class).setup().get();
        System.out.println("Screen: IntroScreenActivity");
        // The first press of button1 moves to a slide and starts nothing; the second ends the
        // slides, stores "true" as the first-time flag and starts the splash.
        intro.findViewById(android.R.id.button1).performClick();
        idle(0);
        assertTrue(intro.getSupportFragmentManager().getFragments().get(0) instanceof CustomSlideFragment);
        assertNull(shadowOf(intro).getNextStartedActivity());
        intro.findViewById(android.R.id.button1).performClick();
        assertEquals("true", new AppPrefs(app).getIsFirstTimeLoading());

        SplashActivity1 splash = next(intro, SplashActivity1.class);
        // Nothing has started at 1500 ms, and SkipActivity has started by 2000 ms, so the splash
        // delay falls between the two.
        idle(1500);
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(500);

        SkipActivity skip = next(splash, SkipActivity.class);
        assertEquals(26, ((RecyclerView) skip.findViewById(R.id.vertical)).getAdapter().getItemCount());
        skip.findViewById(R.id.btnSkip).performClick();
        next(skip, StartMenu.class);
    }

    @Test
    public void laterRunGoesStraightToTheSplash() {
        // With the flag already "true", the intro finishes at once and hands over to the splash.
        new AppPrefs(app).setIsFirstTimeLoading("true");
        IntroScreenActivity intro = Robolectric.buildActivity(IntroScreenActivity.class).setup().get();
        assertTrue(intro.isFinishing());
        next(intro, SplashActivity1.class);
    }
}
