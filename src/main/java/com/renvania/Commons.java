/*
 * Holds app-wide constants and reads and writes the reader's text preferences in the default
 * SharedPreferences, turning stored strings into Typeface, Gravity, spacing and colour values.
 * Each getter reads a string under a key taken from resources and maps it by case-insensitive
 * comparison, falling back to a fixed value for anything it does not recognise. Setters commit
 * synchronously, so a getter called right after a setter sees the new value. Sort and Page group
 * constants for list order and page type, and Page's checks match type strings without regard to
 * case.
 */
package com.renvania;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.Gravity;

public class Commons {

    /**
     * Source of the preferences, resource strings and package name, so every instance method
     * depends on it.
     */
    private Context context;

    public static final String TYPEFACE_GUJ = "MANGAL.TTF";
    public static final String DEFAULT_TEXT_SIZE = "18";
    public static final String DEFAULT_TEXT_STYLE = "Center";
    public static final String DEFAULT_TEXT_SPACING = "0.75x";
    public static final String DEFAULT_TEXT_COLOR = "Default";
    public static final String DEFAULT_TEXT_ALIGNMENT= "Center";

    public Commons(Context context){
        this.context = context;
    }

    public static class Sort {
        public static final int NEW_OLD = 0;
        public static final int OLD_NEW = 1;
        public static final int A_Z = 2;
        public static final int Z_A = 3;
    }

    /**
     * Builds a view intent for this app's store page using the market scheme, keyed by the running
     * package name.
     */
    public Intent getRateUsIntent() {
        Intent intRateUs = new Intent(Intent.ACTION_VIEW);
        intRateUs.setData(Uri.parse("market://details?id=" + context.getPackageName()));
        return intRateUs;
    }

    /**
     * Builds a view intent for a store search by publisher, over http rather than the market
     * scheme.
     */
    public Intent getMoreAppsIntent() {
        Intent intMoreApps = new Intent(Intent.ACTION_VIEW);
        intMoreApps.setData(Uri.parse("http://play.google.com/store/search?q=pub:Example\u00a0Publisher"));
        return intMoreApps;
    }

    public int getTextSize() {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        // The size is stored as a string: a missing key gives "18", which becomes 18, while a
        // non-numeric stored value makes Integer.valueOf throw NumberFormatException.
        String txt_font_size = settings.getString(context.getString(R.string.pref_text_size_key),DEFAULT_TEXT_SIZE);
        return Integer.valueOf(txt_font_size);
    }

    public void setTextSize(int text_size){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor edit = prefs.edit();
        // Writes the size as a string, because getTextSize reads it with getString and parses it
        // back.
        edit.putString(context.getString(R.string.pref_text_size_key), String.valueOf(text_size));
        edit.commit();
    }

    public int getTextStyle() {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        // The default "Center" matches neither branch, so an unset style gives Typeface.NORMAL;
        // only "Bold" and "Italic", in any case, change the result.
        String txt_font_style = settings.getString(context.getString(R.string.pref_text_style_key),DEFAULT_TEXT_STYLE);
        int font_style = Typeface.NORMAL;
        if(txt_font_style.equalsIgnoreCase("Bold")){
            font_style = Typeface.BOLD;
        }else if(txt_font_style.equalsIgnoreCase("Italic")){
            font_style = Typeface.ITALIC;
        }
        return font_style;
    }

    public void setTextStyle(String text_style){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString(context.getString(R.string.pref_text_style_key), text_style);
        edit.commit();
    }

    public int getTextAlignment() {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        // A missing key falls back to "Center". Only "Left" or "Right" change the result, so any
        // other string gives Gravity.CENTER.
        String txt_alignment = settings.getString(context.getString(R.string.pref_text_alignment_key),DEFAULT_TEXT_STYLE);
        int font_alignment = Gravity.CENTER;
        if(txt_alignment.equalsIgnoreCase("Left")){
            font_alignment = Gravity.LEFT;
        }else if(txt_alignment.equalsIgnoreCase("Right")){
            font_alignment = Gravity.RIGHT;
        }
        return font_alignment;
    }

    public double getTextSpacing() {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        // A missing key falls back to DEFAULT_TEXT_SPACING ("0.75x"). "1x" or any unlisted value
        // gives spacing 1.
        String txt_spacing = settings.getString(context.getString(R.string.pref_text_spacing_key), DEFAULT_TEXT_SPACING);
        double font_spacing = 1;
        if(txt_spacing.equalsIgnoreCase("0.5x")) {
            font_spacing = 0.5;
        }else if(txt_spacing.equalsIgnoreCase("0.75x")){
            font_spacing = 0.75;
        }else if(txt_spacing.equalsIgnoreCase("2x")){
            font_spacing = 2;
        }else if(txt_spacing.equalsIgnoreCase("3x")){
            font_spacing = 3;
        }
        return font_spacing;
    }

    public int getTextColor() {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        String txt_color = settings.getString(context.getString(R.string.pref_text_color_key), DEFAULT_TEXT_COLOR);
        // Any name other than the four listed below, including the default "Default", gives
        // rgb(31, 91, 94).
        int text_color = Color.rgb(31,91,94);
        if(txt_color.equalsIgnoreCase("Red")) {
            text_color = Color.RED;
        }else if(txt_color.equalsIgnoreCase("Black")) {
            text_color = Color.BLACK;
        }else if(txt_color.equalsIgnoreCase("Green")){
            text_color = Color.GREEN;
        }else if(txt_color.equalsIgnoreCase("Blue")){
            text_color = Color.BLUE;
        }
        return text_color;
    }

    public void setTextColor(String text_color){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor edit = prefs.edit();
        // Stores the colour's name, e.g. "Red", which getTextColor maps to its colour.
        edit.putString(context.getString(R.string.pref_text_color_key), text_color);
        edit.commit();
    }

    public static class Page {

        public static final String INDEX = "page_index";
        public static final String LIKE = "page_like";
        public static final String RANDOM = "page_random";

        /**
         * Returns true for null or a zero-length string; unlike the other checks, this one needs a
         * Page instance.
         */
        public boolean isEmpty(String type){
            if(type != null && type.length() > 0){
                return false;
            }
            return true;
        }

        /**
         * Matches the RANDOM value without regard to case, so "PAGE_RANDOM" gives true, while null
         * or empty gives false. isLike and isIndex follow the same pattern for their own values.
         */
        public static boolean isRandom(String type){
            if(type != null && type.length() > 0){
                if(type.equalsIgnoreCase("page_random")){
                    return true;
                }
            }
            return false;
        }

        public static boolean isLike(String type){
            if(type != null && type.length() > 0){
                if(type.equalsIgnoreCase("page_like")){
                    return true;
                }
            }
            return false;
        }

        public static boolean isIndex(String type){
            if(type != null && type.length() > 0){
                if(type.equalsIgnoreCase("page_index")){
                    return true;
                }
            }
            return false;
        }
    }


}
