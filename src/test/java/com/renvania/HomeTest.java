/*
 * Opens MainActivity directly with saved ad ids and a loaded full-screen ad, then drives the Home
 * WebView by calling its client and sends the back key by hand. It checks that the loading dialog
 * closes when the page finishes and that each link loads in the same WebView after a full-screen
 * ad. It also checks that Back walks the page history before two presses are needed to exit.
 */
package com.renvania;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renvania.util.UserDataPreferences;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The Home page in its WebView; the test plays the WebView's part by calling its client. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private static final String ASSETS = "file:///android_asset/";
    private MainActivity main;
    private WebView web;
    private WebViewClient client;

    @Before
    public void openHome() throws Exception {
        // Saved ids and a loaded full-screen ad, as SplashScreen leaves them.
        Context app = RuntimeEnvironment.getApplication();
        UserDataPreferences.saveAdsId(app, new JSONArray("[\"b1\",\"b2\"]"), new JSONArray("[\"f1\",\"f2\"]"));
        // Loads into the shared interstitial in Utils, which the first link click then shows.
        Utils.FullScreenAdLoad(UserDataPreferences.getFullscreenIds(app), app);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        web = main.findViewById(R.id.webV);
        client = shadowOf(web).getWebViewClient();
    }

    @Test
    public void pageOpensLinksAfterTheFullScreenAd() {
        assertEquals(ASSETS + "index.html", web.getUrl());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Robolectric neither loads pages nor fires WebView callbacks, so onPageFinished is called
        // here to close the dialog.
        client.onPageFinished(web, web.getUrl());
        assertFalse(dialog.isShowing());

        for (String page : new String[]{"page1.html", "page2.html"}) {
            // Resetting lets each pass read only its own toast.
            ShadowToast.reset();
            // True means the app handled the link itself. The f1 toast on both passes shows that a
            // new full-screen ad was loaded after the first one was shown.
            assertTrue(client.shouldOverrideUrlLoading(web, ASSETS + page));
            assertEquals(ASSETS + page, web.getUrl());
            assertEquals("Full-screen ad f1", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void backGoesThroughHistoryThenAsksTwiceToExit() {
        shadowOf(web).setCanGoBack(true);
        pressBack();
        assertEquals(1, shadowOf(web).getGoBackInvocations());

        shadowOf(web).setCanGoBack(false);
        pressBack();
        assertEquals("Press once again to exit!", ShadowToast.getTextOfLatestToast());
        // Waiting 2 s lets the first exit prompt lapse, so the next press only prompts again
        // instead of exiting.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        pressBack();
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(main.isFinishing());
        pressBack();
        assertTrue(main.isFinishing());
    }

    private void pressBack() {
        // Both down and up are sent, as in a real press, because Activity handles Back on the
        // key-up that follows a tracked key-down.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
