/*
 * Launches the app through the splash screen and prints the title, home page URL and banner text.
 * It checks that this launch marks the intent as coming from the splash, shows the Home title and
 * the bundled index page, and fills in the shared fonts and screen size.
 */
package com.renvania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's start; it also prints what the screens show, which the README's start command runs. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void splashOpensHome() {
        // Clearing these statics first proves that the launch sets them, since earlier tests in
        // the same JVM may have left them set.
        Utils.fontCambria = null;
        Utils.screenHeight = 0;
        MainActivity main = Launch.throughSplash();

        TextView title = (TextView) main.getActionBar().getCustomView();
        String url = ((WebView) main.findViewById(R.id.webV)).getUrl();
        LinearLayout banner = main.findViewById(R.id.adViewLayout);
        System.out.println("Title: " + title.getText());
        System.out.println("Home page: " + url);
        System.out.println("Banner: " + (banner.getChildCount() > 0 ? ((TextView) banner.getChildAt(0)).getText() : "none"));

        assertTrue(main.getIntent().getBooleanExtra("isFromSplash", false));
        assertEquals("Home", title.getText().toString());
        assertEquals("file:///android_asset/index.html", url);
        assertNotNull(Utils.fontCambria);
        assertNotNull(Utils.fontHari);
        assertTrue(Utils.screenWidth > 0 && Utils.screenHeight > 0);
    }
}
