/*
 * Holds app-wide static state (fonts, screen size, ad settings and the ad-id server URL) and shows
 * ads from arrays of ad unit ids. ShowAds places one banner. FullScreenAdLoad prepares a single
 * interstitial in a shared field. ShowFullscreen shows that interstitial and, while
 * loadInterstitial is set, loads the next one from the saved full-screen ids, so a load must
 * happen before the first show can display anything.
 */
package com.renvania;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.renvania.util.UserDataPreferences;

import org.json.JSONArray;

public class Utils {

    public static Typeface fontCambria, fontHari;
    public static int screenWidth, screenHeight;
    public static int Adscode, AdsTiming;
    public static boolean loadInterstitial;
    // Base URL of the ad-id server. It points at this machine, where the stand-in from stubs/ listens.
    public static String APIPath = "http://127.0.0.1:8090/";
    private static InterstitialAd interstitialAd;

    public static int getColor(Context context) {
        return ContextCompat.getColor(context, R.color.colorPrimary);
    }

    /**
     * Adds a banner for bannerIds' entry at index to layout and loads it. With no saved ids (null)
     * nothing is shown.
     */
    public static void ShowAds(LinearLayout layout, Context context, int index, JSONArray bannerIds) {
        if (bannerIds == null) {
            return;
        }
        AdView adView = new AdView(context);
        adView.setAdSize(AdSize.BANNER);
        // optString does not throw for an index past the end of the array, so a short id list
        // still adds a banner instead of failing.
        adView.setAdUnitId(bannerIds.optString(index));
        layout.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    public static void FullScreenAdLoad(JSONArray fullscreenIds, Context context) {
        if (fullscreenIds == null) {
            return;
        }
        interstitialAd = new InterstitialAd(context);
        // Only the first full-screen id is used, and each call replaces the shared interstitialAd,
        // dropping any ad loaded earlier.
        interstitialAd.setAdUnitId(fullscreenIds.optString(0));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Shows the loaded full-screen ad, if any, then loads the next one while loadInterstitial is true.
     */
    public static void ShowFullscreen(Context context) {
        // Before any load interstitialAd is null, and nothing is shown.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
        if (loadInterstitial) {
            FullScreenAdLoad(UserDataPreferences.getFullscreenIds(context), context);
        }
    }
}
