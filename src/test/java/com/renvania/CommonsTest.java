/*
 * Checks Commons' reader settings against their defaults and saved values, the case-insensitive
 * page tag checks, and that saving null ad ids keeps the earlier ones. Robolectric gives each test
 * a fresh application and preferences, so the default checks see nothing saved.
 */
package com.renvania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;

import com.renvania.util.UserDataPreferences;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The reader settings, the page tags, and the saved ad ids. */
@RunWith(RobolectricTestRunner.class)
public class CommonsTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private final Commons commons = new Commons(app);

    @Test
    public void settingsDefaultWhenNothingIsSaved() {
        assertEquals(18, commons.getTextSize());
        assertEquals(Typeface.NORMAL, commons.getTextStyle());
        assertEquals(Gravity.CENTER, commons.getTextAlignment());
        // Spacing is compared with zero tolerance, so the default must be exactly 0.75.
        assertEquals(0.75, commons.getTextSpacing(), 0);
        assertEquals(Color.rgb(31, 91, 94), commons.getTextColor());
    }

    @Test
    public void savedSettingsReadBackAsPlatformValues() {
        commons.setTextSize(24);
        // Styles and colours are saved by name and read back as platform constants: "Bold" as
        // Typeface.BOLD and "Red" as Color.RED.
        commons.setTextStyle("Bold");
        commons.setTextColor("Red");
        assertEquals(24, commons.getTextSize());
        assertEquals(Typeface.BOLD, commons.getTextStyle());
        assertEquals(Color.RED, commons.getTextColor());
    }

    @Test
    public void pageChecksTakeTheirTagsInAnyCase() {
        assertTrue(Commons.Page.isIndex("PAGE_INDEX"));
        assertTrue(Commons.Page.isLike("Page_Like"));
        assertTrue(Commons.Page.isRandom("page_random"));
        // Null and empty tags are expected to give false rather than throw.
        assertFalse(Commons.Page.isIndex(null));
        assertFalse(Commons.Page.isLike(""));
        // One page's tag constant must not match another page's check.
        assertFalse(Commons.Page.isRandom(Commons.Page.LIKE));
        // isEmpty is an instance method, unlike the static tag checks, so a Page is built to call
        // it.
        assertTrue(new Commons.Page().isEmpty(null));
        assertTrue(new Commons.Page().isEmpty(""));
        assertFalse(new Commons.Page().isEmpty(Commons.Page.INDEX));
    }

    @Test
    public void savedAdIdsStayWhenGivenNull() throws Exception {
        assertNull(UserDataPreferences.getBannerIds(app));
        assertNull(UserDataPreferences.getFullscreenIds(app));
        UserDataPreferences.saveAdsId(app, new JSONArray("[\"b1\",\"b2\"]"), new JSONArray("[\"f1\",\"f2\"]"));
        // Null means there is nothing new to store, so the second save must leave the first pair
        // in place.
        UserDataPreferences.saveAdsId(app, null, null);
        assertEquals("[\"b1\",\"b2\"]", UserDataPreferences.getBannerIds(app).toString());
        assertEquals("[\"f1\",\"f2\"]", UserDataPreferences.getFullscreenIds(app).toString());
    }
}
