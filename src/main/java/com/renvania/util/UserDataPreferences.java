/*
 * Saves the banner and fullscreen ad id lists as JSON strings in a private SharedPreferences file
 * and parses them back. A getter returns null when nothing was saved or the stored text fails to
 * parse.
 */
package com.renvania.util;

import android.content.Context;

import org.json.JSONArray;

public class UserDataPreferences {

    private static String AUTHENTICATION_PREF = "AuthPref";

    /**
     * A null array leaves its stored value unchanged; commit writes each key synchronously.
     */
    public static void saveAdsId(Context context, JSONArray bannerArray, JSONArray fullscreenArray) {
        if (bannerArray != null) {
            context.getSharedPreferences(AUTHENTICATION_PREF, Context.MODE_PRIVATE).edit().putString("bannerIds", bannerArray.toString()).commit();
        }
        if (fullscreenArray != null) {
            context.getSharedPreferences(AUTHENTICATION_PREF, Context.MODE_PRIVATE).edit().putString("fullscreenIds", fullscreenArray.toString()).commit();
        }
    }

    public static JSONArray getBannerIds(Context context) {
        JSONArray bannerArray = null;
        try {
            // A missing key gives a null string; any exception is swallowed, so the method returns
            // null.
            bannerArray = new JSONArray(context.getSharedPreferences(AUTHENTICATION_PREF, Context.MODE_PRIVATE).getString("bannerIds", null));
        } catch (Exception e) {
        }
        return bannerArray;
    }

    public static JSONArray getFullscreenIds(Context context) {
        JSONArray fullscreenArray = null;
        try {
            fullscreenArray = new JSONArray(context.getSharedPreferences(AUTHENTICATION_PREF, Context.MODE_PRIVATE).getString("fullscreenIds", null));
        } catch (Exception e) {
        }
        return fullscreenArray;
    }
}
