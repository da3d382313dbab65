package com.synorio.touchretouchwithguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.synorio.touchretouchwithguide.Activity.ExitActivity;
import com.synorio.touchretouchwithguide.Activity.MainActivity;
import com.synorio.touchretouchwithguide.Activity.MyCreation;
import com.synorio.touchretouchwithguide.Activity.SkipActivity;
import com.synorio.touchretouchwithguide.Activity.StartMenu;
import com.synorio.touchretouchwithguide.Activity.ThankyouActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The more-apps, start menu, thank-you and exit screens. */
public class MenusTest extends AppTest {

    /**
     * Each call takes the next started intent off the queue, so it must directly follow the click
     * that started it.
     */
    private static void assertOpensStorePage(Activity from, String packageName) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=" + packageName, intent.getDataString());
    }

    @Test
    public void moreAppsListsTheAppsAndATapOpensItsStorePage() {
        SkipActivity skip = start(SkipActivity.class);
        RecyclerView grid = skip.findViewById(R.id.vertical);
        RecyclerView strip = skip.findViewById(R.id.horizontal);
        assertEquals(26, grid.getAdapter().getItemCount());
        assertEquals(26, strip.getAdapter().getItemCount());
        // findViewHolderForAdapterPosition finds only laid-out rows, which the setup and idle(0)
        // inside start have provided.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertOpensStorePage(skip, "com.synorio.findmylostphone");
        strip.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertOpensStorePage(skip, "com.synorio.callernamelocationtracker");
    }

    @Test
    public void startMenuOpensHomeAndCreationsAndBackOpensThankYou() {
        StartMenu menu = start(StartMenu.class);
        menu.findViewById(R.id.startBtn).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        menu.findViewById(R.id.myCreationBtn).performClick();
        assertEquals(MyCreation.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        menu.onBackPressed();
        next(menu, ThankyouActivity.class);
        // Back on the start menu opens ThankyouActivity and also finishes the menu.
        assertTrue(menu.isFinishing());
    }

    private static Dialog exitDialog(Activity screen) {
        screen.onBackPressed();
        idle(0);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void thankYouExitDialogLeadsToExitStartMenuOrStorePage() {
        ThankyouActivity thankyou = start(ThankyouActivity.class);
        Dialog dialog = exitDialog(thankyou);
        assertEquals(4, ((RecyclerView) dialog.findViewById(R.id.addRecycle)).getAdapter().getItemCount());
        dialog.findViewById(R.id.btnYes).performClick();
        next(thankyou, ExitActivity.class);
        assertTrue(thankyou.isFinishing());

        // Each button is checked on a fresh screen, since yes finished the previous one.
        thankyou = start(ThankyouActivity.class);
        exitDialog(thankyou).findViewById(R.id.btnNo).performClick();
        next(thankyou, StartMenu.class);

        thankyou = start(ThankyouActivity.class);
        exitDialog(thankyou).findViewById(R.id.btnRate).performClick();
        assertOpensStorePage(thankyou, "com.synorio.touchretouchwithguide");
    }

    @Test
    public void exitDialogShowsTheHousePromoAndYesOrNoClose() {
        // A native ad loaded on an earlier visit is not this visit's ad
        start(ExitActivity.class).fbLoadFlag = true;
        // This second visit starts with fbLoadFlag left at its default, and its dialog must show
        // the house promo as the only child of nativeAddContainer.
        ExitActivity exit = start(ExitActivity.class);
        Dialog dialog = exitDialog(exit);
        ViewGroup promo = dialog.findViewById(R.id.nativeAddContainer);
        assertEquals(1, promo.getChildCount());
        assertTrue(promo.findViewById(R.id.llMain).isShown());
        dialog.findViewById(R.id.btnYes).performClick();
        assertTrue(exit.isFinishing());

        exit = start(ExitActivity.class);
        // On this dialog, no opens the app's own store page and finishes the screen, while on the
        // thank-you dialog no returns to StartMenu.
        exitDialog(exit).findViewById(R.id.btnNo).performClick();
        assertOpensStorePage(exit, "com.synorio.touchretouchwithguide");
        assertTrue(exit.isFinishing());
    }
}
