/*
 * Robolectric tests for the main activity's menu and fragment switching. They read the title from
 * the action bar's custom view and click menu items through the activity shadow. They idle the
 * main looper so committed fragment transactions run before the screen, the started intents and
 * the back stack are checked.
 */
package com.renvania;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvania.category.CategoryFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The main screen's menu, the About screen, and CategoryFragment.makeFragmentVisible. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private static String title(MainActivity main) {
        return ((TextView) main.getActionBar().getCustomView()).getText().toString();
    }

    @Test
    public void menuOpensAboutAndBackReturnsHome() {
        // Launching through SplashScreen sets Utils.screenHeight, as AppStartTest checks, and the
        // image size assertions below depend on it.
        MainActivity main = Launch.throughSplash();
        shadowOf(main).clickMenuItem(R.id.action_about);
        // Fragment commits are posted to the main looper, so without idling About would not be
        // showing yet.
        shadowOf(getMainLooper()).idle();

        assertEquals("About US", title(main));
        assertEquals("Renvania", text(main, R.id.txtName));
        assertEquals("Version 1.0", text(main, R.id.txtVersion));
        assertEquals("All rights reserved.", text(main, R.id.txtRights));
        ViewGroup.LayoutParams image = main.findViewById(R.id.imageView).getLayoutParams();
        // The About image is expected to be square with sides a quarter of the screen height: a
        // height of 800 px gives 200 by 200.
        assertEquals(Utils.screenHeight / 4, image.width);
        assertEquals(Utils.screenHeight / 4, image.height);

        // Back pops the About transaction from the back stack, and the Home title is expected to
        // return.
        main.onBackPressed();
        shadowOf(getMainLooper()).idle();
        assertEquals("Home", title(main));
    }

    @Test
    public void menuStartsRateUsAndMoreApps() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.action_rate_us);
        Intent rateUs = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rateUs.getAction());
        // Rate us opens the app's store page by its package name.
        assertEquals("market://details?id=com.renvania", rateUs.getDataString());

        shadowOf(main).clickMenuItem(R.id.action_more_apps);
        Intent moreApps = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, moreApps.getAction());
        // Only the host is checked for more apps, so the rest of that URL can change without
        // failing this test.
        assertEquals("play.google.com", moreApps.getData().getHost());
    }

    @Test
    public void makeFragmentVisibleShowsTheFragmentOnTheBackStack() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentManager fragments = main.getSupportFragmentManager();
        AboutFragment about = new AboutFragment();
        ((CategoryFragment) fragments.findFragmentById(R.id.frame_container)).makeFragmentVisible(about, "7", "Stories");
        shadowOf(getMainLooper()).idle();

        assertSame(about, fragments.findFragmentById(R.id.frame_container));
        assertEquals("Stories", about.getArguments().getString("title"));
        assertEquals("7", about.getArguments().getString("id"));
        assertEquals(1, fragments.getBackStackEntryCount());
    }
}
